package com.valdanix.hs.basic.api.dto.rpc.callback;

import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.WaterQualityDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.WaterQualityStationFeignApi;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WaterQualityStationCallBack extends AbstractClientCallback implements WaterQualityStationFeignApi {
    @Override
    public Result<List<WaterQualityDetailDTO>> findList() {
        return (Result<List<WaterQualityDetailDTO>>) this.callbackResult;
    }

    @Override
    public Result<CureDTO> getHisData(Integer stationId, Long startTime, Long endTime) {
        return (Result<CureDTO>) this.callbackResult;
    }

    @Override
    public Result<WaterQualityDetailDTO> getById(Integer id) {
        return (Result<WaterQualityDetailDTO>) this.callbackResult;
    }

}
