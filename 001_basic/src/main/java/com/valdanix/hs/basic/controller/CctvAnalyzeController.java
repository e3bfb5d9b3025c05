/*
 * Serves CCTV analysis queries by network type, by defect type, for inspection wells and for one
 * segment's details. Each is forwarded to CctvAnalyzeService, which builds the Result itself.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeFlawInfoDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDTO;
import com.valdanix.hs.basic.api.dto.response.CctvAnalyzeLineDetailDTO;
import com.valdanix.hs.basic.service.CctvAnalyzeService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * cctv分析
 *
 */
@RestController
@RequestMapping("/cctvAnalyze")
@Api(tags = "cctv--专题分析")
public class CctvAnalyzeController {

    @Resource
    private CctvAnalyzeService cctvAnalyzeService;

    /**
     * netType expects WS or YS per the API docs. code is an extra optional query parameter not
     * listed there and is passed through as given.
     */
    @GetMapping("lineAnalyze")
    @ApiOperation("污水和雨水管网")
    @ApiImplicitParam(name = "netType", value = "污水：WS  雨水：YS")
    public Result<CctvAnalyzeLineDTO> lineAnalyze(String netType,String code) {
        return cctvAnalyzeService.lineAnalyze(netType,code);
    }

    /**
     * Both type and code are optional query parameters and reach the service as null when omitted.
     */
    @GetMapping("lineFlaw")
    @ApiOperation("缺陷类型")
    @ApiImplicitParam(name = "type", value = "缺陷类型")
    public Result<CctvAnalyzeFlawDTO> lineFlaw(String type,String code) {
        return cctvAnalyzeService.lineFlaw(type,code);
    }

    @GetMapping("cctvPoint")
    @ApiOperation("检查井")
    public Result<List<CctvAnalyzeLineDetailDTO>> cctvPoint(String code) {
        return cctvAnalyzeService.cctvPoint(code);
    }

    /**
     * This endpoint looks up by lineCode, not code like the other endpoints, so clients must use
     * that parameter name.
     */
    @GetMapping("lineInfo")
    @ApiOperation("管段信息详情")
    public Result<CctvAnalyzeFlawInfoDTO> lineInfo(String lineCode) {
        return cctvAnalyzeService.lineInfo(lineCode);
    }


}
