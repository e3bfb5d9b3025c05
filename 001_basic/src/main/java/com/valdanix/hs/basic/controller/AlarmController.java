/*
 * Exposes the alarm threshold and alert-recipient endpoints for manholes and pipe segments. Each
 * method passes its request values straight to AlarmService and returns that Result unchanged. The
 * two asset kinds mirror each other: a paged threshold listing, a threshold update, a recipient
 * assignment from a validated JSON body, and a lookup of linked users by code.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.ConcatUserDTO;
import com.valdanix.hs.basic.api.dto.response.LineThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.service.AlarmService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警管理
 *
 */
@RestController
@RequestMapping("/alarm")
@Api(tags = "预警管理")
public class AlarmController {

    /**
     * This one service holds all the alarm logic; the controller adds no checks beyond bean
     * validation on the recipient bodies.
     */
    @Resource
    private AlarmService alarmService;

    /**
     * Filters arrive as query parameters bound by name, and the Page is bound from request
     * parameters. Any filter may be absent, and an absent filter reaches the service as null.
     */
    @GetMapping("manHoleThreshold")
    @ApiOperation("窨井阈值设置分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "窨井编号"),
            @ApiImplicitParam(name = "deviceName", value = "设备名称"),
            @ApiImplicitParam(name = "status", value = "状态  0开启 ，1关闭")
    })
    public Result<IPage<ManHoleThresholdDTO>> manHoleThreshold(Page page, String code, String deviceName, Integer status) {
        return alarmService.manHoleThreshold(page, code, deviceName, status);
    }

    /**
     * The threshold update takes plain request parameters, not a JSON body. level and fullAlert
     * are passed on as strings with no parsing here.
     */
    @PostMapping("manHoleThresholdSet")
    @ApiOperation("窨井阈值设置")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "窨井编号"),
            @ApiImplicitParam(name = "level", value = "阈值"),
            @ApiImplicitParam(name = "fullAlert", value = "窨井满溢预警"),
            @ApiImplicitParam(name = "status", value = "状态  0开启 ，1关闭")
    })
    public Result manHoleThresholdSet(String code, String level, String fullAlert, Integer status) {
        return alarmService.manHoleThresholdSet(code, level, fullAlert, status);
    }

    @PostMapping("manHoleAPeople")
    @ApiOperation("窨井接收人")
    public Result manHoleAPeople(@RequestBody @Valid ConcatUserDTO dto) {
        return alarmService.manHoleAPeople(dto);
    }

    @GetMapping("getManHoleConcatUsers")
    @ApiOperation("获取窨井预警关联人员")
    @ApiImplicitParam(name = "code", value = "窨井编码", required = true)
    public Result<List<SysUserDTO>> getManHoleConcatUsers(String code) {
        return alarmService.getManHoleConcatUsers(code);
    }

    /**
     * This mirrors the manhole listing, but the argument order is deviceName, status, code, and
     * the service call keeps that order.
     */
    @GetMapping("lineThreshold")
    @ApiOperation("管段阈值设置分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceName", value = "设备名称"),
            @ApiImplicitParam(name = "status", value = "状态  0开启 ，1关闭"),
            @ApiImplicitParam(name = "code", value = "管段编号")
    })
    public Result<IPage<LineThresholdDTO>> lineThreshold(Page page, String deviceName, Integer status, String code) {
        return alarmService.lineThreshold(page, deviceName, status, code);
    }

    /**
     * Parameters are forwarded by position as code, full, flow, status, so reordering them here
     * changes which value the service receives.
     */
    @PostMapping("lineThresholdSet")
    @ApiOperation("管段阈值设置")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "窨井编号"),
            @ApiImplicitParam(name = "full", value = "管段充溢度"),
            @ApiImplicitParam(name = "flow", value = "阈值"),
            @ApiImplicitParam(name = "status", value = "状态  0开启 ，1关闭")
    })
    public Result lineThresholdSet(String code, String full, String flow, Integer status) {
        return alarmService.lineThresholdSet(code, full, flow, status);
    }

    @PostMapping("lineAPeople")
    @ApiOperation("管段接收人")
    public Result lineAPeople(@RequestBody @Valid ConcatUserDTO dto) {
        return alarmService.lineAPeople(dto);
    }

    /**
     * The required flag only affects the API documentation; a missing code still reaches the
     * service as null.
     */
    @GetMapping("getLineConcatUsers")
    @ApiOperation("获取管段预警关联人员")
    @ApiImplicitParam(name = "code", value = "管段编码", required = true)
    public Result<List<SysUserDTO>> getLineConcatUsers(String code) {
        return alarmService.getLineConcatUsers(code);
    }
}
