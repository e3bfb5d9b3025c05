package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.WaterQualityDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.WaterQualityStationCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * On failure Feign sends calls to WaterQualityStationCallBack, so that class must stay a Spring
 * bean implementing this interface.
 */
@FeignClient(name = "lq-basic-business", fallback = WaterQualityStationCallBack.class)
public interface WaterQualityStationFeignApi {
    @GetMapping(value = "/feign/WaterQualityStation/findList")
    Result<List<WaterQualityDetailDTO>> findList();

    /**
     * Query keys are named explicitly because Feign cannot rely on parameter names being kept at
     * runtime.
     */
    @GetMapping(value = "/feign/WaterQualityStation/getHisData")
    Result<CureDTO> getHisData(@RequestParam("stationId") Integer stationId,
                               @RequestParam("startTime") Long startTime,
                               @RequestParam("endTime") Long endTime);

    @GetMapping(value = "/feign/WaterQualityStation/getById")
    Result<WaterQualityDetailDTO> getById(@RequestParam("id") Integer id);
}
