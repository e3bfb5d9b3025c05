package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.ManHoleDayDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelRealDataDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.WaterLevelDataCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business", fallback = WaterLevelDataCallBack.class)
public interface WaterLevelDataFeignApi {

    @GetMapping("/feign/waterLevelDataFeignApi/getLastData")
    Result<List<WaterLevelRealDataDTO>> getLastData();

    @GetMapping("/feign/WaterLevelDataFeignApi/selectManHoleDay")
    Result<List<ManHoleDayDTO>> selectManHoleDay(@RequestParam("startTime") String startTime, @RequestParam("endTime") String endTime);
}
