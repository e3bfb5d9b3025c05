/*
 * Handles sewage treatment plant data under /lqSewageTreatmentPlant, sending each request to
 * LqSewageTreatmentPlantService and wrapping the returned value with Result.success. Writes go
 * through dedicated add, update and delete service methods that take LqSewageTreatmentPlantAddDTO
 * or an id list, not the entity. Reads return two different shapes: detail gives
 * LqSewageTreatmentPlantDetailDTO and the paged query gives LqSewageTreatmentPlantResDTO. No state
 * is shared between calls.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.LqSewageTreatmentPlantAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqSewageTreatmentPlantResDTO;
import com.valdanix.hs.basic.service.LqSewageTreatmentPlantService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/lqSewageTreatmentPlant")
public class LqSewageTreatmentPlantController {
    @Autowired
    private LqSewageTreatmentPlantService lqSewageTreatmentPlantService;

    @GetMapping("detail")
    @ApiOperation("污水厂详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码"),
    })
    public Result<LqSewageTreatmentPlantDetailDTO> detail(String pointCode) {
        return Result.success(lqSewageTreatmentPlantService.detail(pointCode));
    }

    /**
     * add and update take the same LqSewageTreatmentPlantAddDTO; which fields each requires, and
     * how the id is treated, is decided in the service.
     */
    @PostMapping("add")
    @ApiOperation("新增污水厂")
    public Result<Boolean> add(@RequestBody LqSewageTreatmentPlantAddDTO req) {
        return Result.success(lqSewageTreatmentPlantService.add(req));
    }

    @PostMapping("update")
    @ApiOperation("修改污水厂")
    public Result<Boolean> update(@RequestBody LqSewageTreatmentPlantAddDTO req) {
        return Result.success(lqSewageTreatmentPlantService.update(req));
    }

    /**
     * ids is required and binds from ids=3,7 or from repeated ids parameters; without it Spring
     * returns an error before the service is reached.
     */
    @GetMapping("delete")
    @ApiOperation("删除污水厂")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqSewageTreatmentPlantService.delete(ids));
    }


    /**
     * keyword, dealLevel and dealMethod are optional and are passed on in that order; current and
     * size are bound onto the Page object, and the Swagger defaults only document them.
     */
    @GetMapping("pageQuery")
    @ApiOperation("污水厂分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键字(编号或名称)"),
            @ApiImplicitParam(name = "dealLevel", value = "处理级别"),
            @ApiImplicitParam(name = "dealMethod", value = "处理方式"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1"),
    })
    public Result<Page<LqSewageTreatmentPlantResDTO>> pageQuery(Page page, String keyword, String dealLevel, String dealMethod) {
        return Result.success(lqSewageTreatmentPlantService.pageQuery(page, keyword, dealLevel, dealMethod));
    }
}
