package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.HsWaterLevelStationCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business",fallback = HsWaterLevelStationCallBack.class)
public interface HsWaterLevelStationFeignApi {

    @GetMapping("/feign/HsWaterLevelStation/findList")
    Result<List<WaterLevelDetailDTO>> findList();

    @GetMapping("/feign/HsWaterLevelStation/getById")
    Result<WaterLevelDetailDTO> getById(@RequestParam("id") Integer id);

    @GetMapping("/feign/HsWaterLevelStation/getHisData")
    Result<CureDTO> getHisData(@RequestParam("stationId") Integer stationId, @RequestParam("startTime") Long startTime, @RequestParam("endTime") Long endTime);
}
