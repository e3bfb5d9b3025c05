package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.HsFactorAlarmCycleRecordDTO;
import com.valdanix.hs.basic.api.dto.rpc.WarningRecordFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for WarningRecordFeignApi; the count list is the inherited callbackResult through an
 * unchecked cast.
 */
@Component
public class WarningRecordCallBack extends AbstractClientCallback implements WarningRecordFeignApi {
    @Override
    public  Result<List<HsFactorAlarmCycleRecordDTO>> getAllCountByStationType(){
        return (Result<List<HsFactorAlarmCycleRecordDTO>>)this.callbackResult ;
    }
}
