package com.valdanix.hs.basic.api.dto.rpc;

import com.valdanix.hs.basic.api.dto.response.WaterFlowDetailDTO;
import com.valdanix.hs.basic.api.dto.rpc.callback.HsWaterFlowStationCallBack;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "lq-basic-business",fallback = HsWaterFlowStationCallBack.class)
public interface HsWaterFlowStationFeignApi {

    /*
     * @Description 测站详情列表
     **/
    @GetMapping("/feign/HsWaterFlowStation/findList")
    Result<List<WaterFlowDetailDTO>> findList();

    /*
     * @Description 根据id获取测站详情
     *
     *@Param id
     **/
    @GetMapping("/feign/HsWaterFlowStation/getById")
    Result<WaterFlowDetailDTO> getById(@RequestParam("id") Integer id);

    /*
     * @Description 测站数据趋势图
     *
     *@Param stationId startTime endTime
     **/
    @GetMapping("/feign/HsWaterFlowStation/getHisData")
    Result getHisData(@RequestParam("stationId") Integer stationId, @RequestParam("startTime") Long startTime, @RequestParam("endTime") Long endTime);

}
