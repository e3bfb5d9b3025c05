/*
 * Provides read-only flow-monitoring queries under /hsWaterFlowRealData, each forwarded to
 * HsWaterFlowRealDataService, whose Result is returned as-is. getFlowPage pages stations filtered
 * by name, well code, alarm status and device status. getHisFlowPage and getHisFlowCurve read one
 * station's history within a time window given as Long timestamps. The page query returns station
 * records, while the history page returns data records.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.FlowCureDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.service.HsWaterFlowRealDataService;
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
 * 流量实时数据 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsWaterFlowRealData")
@Api(tags = "流量数据")
public class HsWaterFlowRealDataController {

    /**
     * The controller's only collaborator; it holds no other state.
     */
    @Resource
    private HsWaterFlowRealDataService hsWaterFlowRealDataService;

    @GetMapping("getFlowPage")
    @ApiOperation(value = "流量数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name",value = "站点名称"),
            @ApiImplicitParam(name = "wellCode",value = "窨井编码"),
            @ApiImplicitParam(name = "alarmStatus", value = "报警状态  正常：0  流量预警：3"),
            @ApiImplicitParam(name = "deviceStatus", value = "设备状态 离线：true  在线：false")
    })
    public Result<IPage<HsWaterFlowStation>> getFlowPage(Page page, String name, String wellCode, Integer alarmStatus, Boolean deviceStatus){
        return hsWaterFlowRealDataService.getFlowPage(page,name,wellCode,alarmStatus,deviceStatus);
    }

    @GetMapping("getHisFlowPage")
    @ApiOperation(value = "流量历史数据分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId",value = "站点id"),
            @ApiImplicitParam(name = "startTime",value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime",value = "结束时间戳")
    })
    public Result<IPage<HsWaterFlowRealData>> getHisFlowPage(Page page,Integer stationId,Long startTime,Long endTime){
        return hsWaterFlowRealDataService.getHisFlowPage(page,stationId,startTime,endTime);
    }


    @GetMapping("getHisFlowCurve")
    @ApiOperation(value = "流量历史数据曲线")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId",value = "站点id"),
            @ApiImplicitParam(name = "startTime",value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime",value = "结束时间戳")
    })
    public Result<FlowCureDTO> getHisFlowCurve(Integer stationId,Long startTime,Long endTime){
        return hsWaterFlowRealDataService.getHisFlowCurve(stationId,startTime,endTime);
    }

}
