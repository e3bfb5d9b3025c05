package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.WaterFlowDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.HsWaterFlowStationFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback bean for HsWaterFlowStationFeignApi; every method returns the same callbackResult
 * whatever the arguments.
 */
@Component
public class HsWaterFlowStationCallBack extends AbstractClientCallback implements HsWaterFlowStationFeignApi {
    @Override
    public Result<List<WaterFlowDetailDTO>> findList() {
        return (Result<List<WaterFlowDetailDTO>>) this.callbackResult;
    }

    @Override
    public Result getHisData(Integer stationId, Long startTime, Long endTime) {
        // The return type is raw Result, so no cast is needed here.
        return this.callbackResult;
    }

    @Override
    public Result<WaterFlowDetailDTO> getById(Integer id) {
        return (Result<WaterFlowDetailDTO>) this.callbackResult;
    }
}
