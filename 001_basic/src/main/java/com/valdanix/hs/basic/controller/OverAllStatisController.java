/*
 * Provides the parameterless global statistics endpoints under /overAll. getBasicCount wraps the
 * service's DTO with Result.success. The three analysis endpoints return the Result that
 * OverAllStatisService has already built, so their status and message are set in the service and
 * not here. Each call is independent of the others.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.response.DrainWaterPropertyDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.service.OverAllStatisService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/overAll")
@Api(tags = {"地理子系统--统计分析--全局统计"})
public class OverAllStatisController {
    @Resource
    private OverAllStatisService overAllStatisService;


    // This is the only handler in the class that wraps a plain DTO; the count data and pipe
    // network type breakdown come entirely from the service.
    @GetMapping("getBasicCount")
    @ApiOperation("左边个数加中间管网类型")
    public Result<DrainWaterPropertyDTO> getBasicCount(){
        return Result.success(overAllStatisService.getBasicCount());

    }
    // The service's Result is returned unchanged, so a failure it reports reaches the client
    // without the controller changing it.
    @GetMapping("tubAnalyze")
    @ApiOperation("管材分析")
    public Result<List<NameValueDTO>> tubAnalyze() {
        return overAllStatisService.tubAnalyze();
    }
    // As with tubAnalyze, the list of name-value pairs and its Result wrapper both come from the
    // service.
    @GetMapping("pipeDAnalyze")
    @ApiOperation("管径分析")
    public Result<List<NameValueDTO>>  pipeDAnalyze() {
        return overAllStatisService.pipeDAnalyze();
    }

    @GetMapping("lineAgeAnalyze")
    @ApiOperation("管龄分析")
    public Result<List<NameValueDTO>> lineAgeAnalyze() {
        return overAllStatisService.lineAgeAnalyze();
    }
}
