/*
 * Exposes three read-only rain-data queries: a paged station list, a paged history for one
 * station, and a history curve for one station. Each method passes its parameters unchanged to
 * HsRainRealDataService and returns its Result.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.service.HsRainRealDataService;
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
 * <p>
 * 雨量数据 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsRainRealData")
@Api(tags = "雨量数据")
public class HsRainRealDataController {

    /**
     * Single injected service that all three endpoints share.
     */
    @Resource
    private HsRainRealDataService rainRealDataService;

    /**
     * @param  page 分页参数
     * @param name   站点名称
     * @param isOnline 设备站状态  true:离线 false:在线
     * @description 雨量数据分页
     */
    @GetMapping(value = "getRainPage")
    @ApiOperation(value = "雨量数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "站点名称"),
            @ApiImplicitParam(name = "isOnline", value = "设备状态  true:离线 false:在线")
    })
    public Result<IPage<HsRainStation>> getRainPage(Page page, String name, Boolean isOnline){
        // Although the controller serves rain data, this page holds HsRainStation rows, not
        // HsRainRealData records; isOnline may be null when not sent.
        return rainRealDataService.getRainPage(page, name, isOnline);
    }

    /**
     * @param page 分页参数
     * @param stationId  站点id
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @description 雨量历史数据分页
     */
    @GetMapping(value = "getHisRainPage")
    @ApiOperation(value = "雨量历史数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "站点id"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")
    })
    public Result<IPage<HsRainRealData>> getHisRainPage(Page page, Integer stationId, Long startTime, Long endTime){
        // The time bounds arrive as Long epoch values rather than date objects; a bound left out
        // is passed to the service as null.
        return rainRealDataService.getHisRainPage(page, stationId, startTime, endTime);
    }

    /**
     * @param stationId 站点id
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @description 雨量历史数据曲线
     */
    @GetMapping(value = "getHisRainCurve")
    @ApiOperation(value = "雨量历史数据曲线")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "站点id"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")
    })
    public Result<CureDTO> getHisRainCurve(Integer stationId, Long startTime, Long endTime){
        // Takes the same station and time-range inputs as the history page, but the result is a
        // CureDTO curve rather than a page of rows.
        return rainRealDataService.getHisRainCurve(stationId, startTime, endTime);
    }
}
