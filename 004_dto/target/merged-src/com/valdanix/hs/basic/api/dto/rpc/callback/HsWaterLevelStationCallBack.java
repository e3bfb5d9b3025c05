package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.HsWaterLevelStationFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for HsWaterLevelStationFeignApi; station id and time range are ignored, and one
 * callbackResult object answers all three methods.
 */
@Component
public class HsWaterLevelStationCallBack extends AbstractClientCallback implements HsWaterLevelStationFeignApi {
    @Override
    public Result<List<WaterLevelDetailDTO>> findList() {
        return (Result<List<WaterLevelDetailDTO>>) this.callbackResult;
    }

    @Override
    public Result<CureDTO> getHisData(Integer stationId, Long startTime, Long endTime) {
        // Unchecked cast; the payload type is never checked.
        return (Result<CureDTO>) this.callbackResult;
    }

    @Override
    public Result<WaterLevelDetailDTO> getById(Integer id) {
        return (Result<WaterLevelDetailDTO>) this.callbackResult;
    }
}
