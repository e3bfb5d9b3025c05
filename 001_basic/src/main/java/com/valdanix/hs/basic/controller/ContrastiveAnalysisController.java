/*
 * Serves the comparison-analysis curves under /contrastive. Each endpoint is a POST whose JSON
 * body is validated and then handed to ContrastiveAnalysisService, and the service's Result is
 * returned unchanged.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.request.FactorContrastDTO;
import com.valdanix.hs.basic.api.dto.request.SameTimeContrastiveDTO;
import com.valdanix.hs.basic.api.dto.response.ContrastiveCurveDTO;
import com.valdanix.hs.basic.service.ContrastiveAnalysisService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * Controller
 * </p>
 *
 */
@RestController
@RequestMapping("/contrastive")
@Api(tags = "对比分析")
public class ContrastiveAnalysisController {

    @Resource
    private ContrastiveAnalysisService contrastiveAnalysisService;

    /**
     * 因子对比分析
     */
    @PostMapping("factorContrastive")
    @ApiOperation("因子对比分析")
    public Result<ContrastiveCurveDTO> factorContrastive(@RequestBody @Valid FactorContrastDTO contrastDTO) {
        // @Valid rejects an invalid body with MethodArgumentNotValidException before the service
        // runs. Factor comparisons and time-period comparisons return the same curve DTO type.
        return contrastiveAnalysisService.factorContrastive(contrastDTO);
    }

    /**
     * 时间段对比分析
     */
    @PostMapping("sameTimeContrastive")
    @ApiOperation("时间段对比分析")
    public Result<ContrastiveCurveDTO> sameTimeContrastive(@RequestBody @Valid SameTimeContrastiveDTO sameTimeContrastiveDTO) {
        // Uses the same validation path as factorContrastive, but the body is a different request
        // type that describes the time periods.
        return contrastiveAnalysisService.sameTimeContrastive(sameTimeContrastiveDTO);
    }

}
