package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.PointFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import org.springframework.stereotype.Component;

/**
 * Fallback for PointFeignApi; detail and updateNormalLevel both return the inherited
 * callbackResult, and the normal level is not updated.
 */
@Component
public class PointCallBack extends AbstractClientCallback implements PointFeignApi {

    @Override
    public Result<HsPointDetailDTO> detail(Integer id) {
        return this.callbackResult;
    }

    @Override
    public Result updateNormalLevel(String code, Double normalWaterLevel) {
        return this.callbackResult;
    }
}
