/*
 * Exposes three GIS analyses on pipe data, each delegating to HsLineService and wrapping the plain
 * result with Result.success. The analyses are connectivity between two codes, a longitudinal
 * profile for one segment, and a cross-section over a posted list of codes.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.response.ConcatDTO;
import com.valdanix.hs.basic.api.dto.response.LineDTO;
import com.valdanix.hs.basic.api.dto.response.SurfaceDTO;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * GIS分析
 *
 */
@RestController
@RequestMapping("/gisAnalyze")
@Api(tags = "gis分析")
public class AnalyzeController {

    /**
     * The service returns bare DTOs, so wrapping them in a success Result happens here rather than
     * in the service.
     */
    @Resource
    private HsLineService jhLineService;

    @GetMapping("concat")
    @ApiOperation("连通性分析")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "firstCode", value = "编号1"),
            @ApiImplicitParam(name = "secondCode", value = "编号2")
    })
    public Result<ConcatDTO> concat(String firstCode, String secondCode) {
        ConcatDTO dto = jhLineService.concat(firstCode, secondCode);
        return Result.success(dto);
    }

    /**
     * A failure in the service propagates as an exception, since no error Result is built here.
     */
    @GetMapping("surface")
    @ApiOperation("纵断面分析")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "lineCode", value = "管段编号")
    })
    public Result<SurfaceDTO> surface(String lineCode) {
        SurfaceDTO dto = jhLineService.surface(lineCode);
        return Result.success(dto);
    }

    /**
     * Codes arrive as a JSON array in the body, and the returned list is passed through as the
     * service built it.
     */
    @PostMapping("/interSurface")
    @ApiOperation("横截面分析")
    public Result<List<LineDTO>> interSurface(@RequestBody List<String> codeList) {
        List<LineDTO> dtoList = jhLineService.interSurface(codeList);
        return Result.success(dtoList);
    }

}
