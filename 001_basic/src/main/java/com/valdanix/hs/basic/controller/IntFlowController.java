/*
 * Two GET endpoints under /intFlow pass their parameters straight to IntFlowService. One reads
 * flow monitoring data for a pipe segment over a time range, and the other sets the dry-season
 * interval.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.response.FlowMonitorDTO;
import com.valdanix.hs.basic.service.IntFlowService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 水务系统入流入渗
 */
@RestController
@RequestMapping("/intFlow")
@Api(tags = "水务管网地理子系统--入流入渗")
public class IntFlowController {
    @Resource
    private IntFlowService intFlowService;

    /**
     * Per the parameter notes, type picks the aggregation: 1 for daily and 2 for hourly. The
     * service's Result is returned unchanged.
     */
    @GetMapping("getFlowMonitor")
    @ApiOperation(value = "流量长期监测图")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "管段编号"),
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间"),
            @ApiImplicitParam(name = "type", value = "类型 1：日 2：小时")
    })
    public Result<FlowMonitorDTO> getFlowMonitor(String code, Long startTime, Long endTime, Integer type) {
        return intFlowService.getFlowMonitor(code,startTime,endTime,type);
    }

    /**
     * This GET request changes the stored dry-season interval. Both bounds are timestamps, and
     * nulls are passed through for the service to handle.
     */
    @GetMapping("updateHtime")
    @ApiOperation(value = "修改旱季时间区间")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")
    })
    public Result updateHtime(Long startTime, Long endTime) {
        return intFlowService.updateHtime(startTime,endTime);
    }
}
