package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.LineFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for LineFeignApi; getAll returns the inherited callbackResult through an unchecked
 * cast.
 */
@Component
public class LineCallBack extends AbstractClientCallback implements LineFeignApi {
    @Override
    public Result<List<HsLineDetailDTO>> getAll() {
        return (Result<List<HsLineDetailDTO>>) this.callbackResult;
    }
}
