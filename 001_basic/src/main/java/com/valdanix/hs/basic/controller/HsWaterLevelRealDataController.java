/*
 * Exposes three read-only GET endpoints under /hsWaterLevelRealData. Each passes its request
 * parameters straight to HsWaterLevelRealDataService and returns that service's Result unchanged,
 * so all filtering, paging and error rules live in the service. The first endpoint pages readings
 * filtered by station name, well code, alarm status and device status. The other two read one
 * station's history between two timestamps, one as a page of rows and one as curve data.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.RealDataDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelRealDataDTO;
import com.valdanix.hs.basic.service.HsWaterLevelRealDataService;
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
 * @description: 液位数据
 */
@RestController
@RequestMapping("/hsWaterLevelRealData")
@Api(tags = "液位数据")
public class HsWaterLevelRealDataController {
    @Resource
    private HsWaterLevelRealDataService hsWaterLevelRealDataService;

    /**
     * Spring fills the MyBatis-Plus Page from query parameters such as current and size. Per the
     * parameter notes, deviceStatus true selects offline devices and false selects online ones.
     */
    @GetMapping("getWaterLevelPage")
    @ApiOperation(value = "分页液位数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "站点名称"),
            @ApiImplicitParam(name = "wellCode", value = "窨井编码"),
            @ApiImplicitParam(name = "deviceStatus", value = "设备状态 离线：true  在线：false")
    })
    public Result<IPage<WaterLevelRealDataDTO>> getWaterLevelPage(Page page, String name, String wellCode, Integer alarmStatus,Boolean deviceStatus) {
        return hsWaterLevelRealDataService.getWaterLevelPage(page, name, wellCode, alarmStatus,deviceStatus);
    }

    /**
     * Any parameter left out of the query arrives as null and is passed on as is. Both time bounds
     * are timestamps carried as Long.
     */
    @GetMapping("getHisWaterLevelPage")
    @ApiOperation(value = "液位历史数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "站点id"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")
    })
    public Result<IPage<RealDataDTO>> getHisWaterLevelPage(Page page, Integer stationId, Long startTime, Long endTime) {
        return hsWaterLevelRealDataService.getHisWaterLevelPage(page, stationId, startTime, endTime);
    }

    /**
     * Takes the same station and time window as the history page but without paging, and yields a
     * CureDTO for the curve view.
     */
    @GetMapping("getHisWaterLevelCurveNew")
    @ApiOperation(value = "液位历史数据曲线")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "站点id"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")
    })
    public Result<CureDTO> getHisWaterLevelCurveNew(Integer stationId, Long startTime, Long endTime) {
        return hsWaterLevelRealDataService.getHisWaterLevelCurveNew(stationId, startTime, endTime);
    }
}
