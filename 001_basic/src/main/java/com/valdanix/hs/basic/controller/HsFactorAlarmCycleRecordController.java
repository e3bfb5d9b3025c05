/*
 * Serves read-only GET endpoints for alarm cycle records of two kinds, pipe-network factor alarms
 * and device alarms, plus two endpoints that release an alarm. Every handler forwards its
 * arguments unchanged to the single injected service and returns that service's Result as is, so
 * filtering, paging and the release logic all live in the service. Plain parameters are bound by
 * name from the query string. The Page argument is filled by Spring's data binding from the
 * request's paging parameters.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmRecord;
import com.valdanix.hs.basic.service.HsFactorAlarmCycleRecordService;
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
 * 预警周期 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsFactorAlarmCycleRecord")
@Api(tags = "预警周期")
public class HsFactorAlarmCycleRecordController {
    /**
     * Injected by Spring and shared by every handler; the controller keeps no other state.
     */
    @Resource
    private HsFactorAlarmCycleRecordService hsFactorAlarmCycleRecordService;


    /**
     * Every filter is optional, so a parameter left out of the URL reaches the service as null.
     * The service decides whether a null filter is skipped. The time bounds arrive as Long
     * timestamps, and type is documented as 1 for manhole and 2 for pipe segment.
     */
    @GetMapping("getAllCycleRecordPage")
    @ApiOperation(value = "管网获取报警记录分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "factor", value = "预警因子"),
            @ApiImplicitParam(name = "stationName", value = "设备名称"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳"),
            @ApiImplicitParam(name = "entityCode", value = "对象编号"),
            @ApiImplicitParam(name = "type", value = "类型 1:窨井 2：管段")

    })
    public Result<IPage<HsFactorAlarmCycleRecord>> getAllCycleRecordPage(Page page, String factor, String stationName, Long startTime, Long endTime , String entityCode , Integer type) {
        return hsFactorAlarmCycleRecordService.getAllCycleRecordPage(page , factor , stationName,startTime,endTime , entityCode , type);
    }

    /**
     * The id is a nullable Integer, so a request without it passes null to the service.
     */
    @GetMapping("relieveAlarm")
    @ApiOperation(value = "管网解除预警")
    public Result relieveAlarm(Integer id) {
        return hsFactorAlarmCycleRecordService.relieveAlarm(id);
    }

    /**
     * Returns one page of factor alarm records for the given id, with paging taken from the bound
     * Page.
     */
    @GetMapping("alarmDataPage")
    @ApiOperation(value = "管网预警数据分页")
    public Result<IPage<HsFactorAlarmRecord>> alarmDataPage(Page page, Integer id) {
        return hsFactorAlarmCycleRecordService.alarmDataPage(page, id);
    }

    /**
     * The id is documented as a cycle id. The curve data is built entirely by the service.
     */
    @GetMapping("alarmDataCure")
    @ApiOperation(value = "管网预警过程线")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "周期id")
    })
    public Result<CureDTO> alarmDataCure(Integer id) {
        return hsFactorAlarmCycleRecordService.alarmDataCure(id);
    }

    /**
     * The device variant filters only by device name and time range. It has no factor, entity code
     * or type filter.
     */
    @GetMapping("getDeviceCycleRecordPage")
    @ApiOperation(value = "设备获取报警记录分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceName", value = "设备名称"),
            @ApiImplicitParam(name = "startTime", value = "开始时间戳"),
            @ApiImplicitParam(name = "endTime", value = "结束时间戳")

    })
    public Result<IPage<HsDeviceAlarmCycleRecord>> getDeviceCycleRecordPage(Page page, String deviceName, Long startTime, Long endTime) {
        return hsFactorAlarmCycleRecordService.getDeviceCycleRecordPage(page , deviceName , startTime,endTime );
    }

    /**
     * Device counterpart of relieveAlarm, routed to a separate service method.
     */
    @GetMapping("relieveDeviceAlarm")
    @ApiOperation(value = "设备解除预警")
    public Result relieveDeviceAlarm(Integer id) {
        return hsFactorAlarmCycleRecordService.relieveDeviceAlarm(id);
    }
}
