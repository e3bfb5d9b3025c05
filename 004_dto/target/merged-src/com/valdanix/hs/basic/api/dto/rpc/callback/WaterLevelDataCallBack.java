package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.ManHoleDayDTO;
import com.valdanix.hs.basic.api.dto.rpc.WaterLevelDataFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for WaterLevelDataFeignApi; the time range for selectManHoleDay is ignored and
 * callbackResult is returned unchecked.
 */
@Component
public class WaterLevelDataCallBack extends AbstractClientCallback implements WaterLevelDataFeignApi {

    @Override
    public Result getLastData(){
        return callbackResult;
    }

    @Override
    public Result<List<ManHoleDayDTO>> selectManHoleDay(String startTime, String endTime) {
        return (Result<List<ManHoleDayDTO>>) callbackResult;
    }
}
