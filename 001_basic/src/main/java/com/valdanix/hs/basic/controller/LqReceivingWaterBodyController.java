/*
 * Serves receiving water bodies under /lqReceivingWaterBody, passing each request to
 * LqReceivingWaterBodyService and wrapping the outcome with Result.success. Create and change are
 * separate add and update service calls that share LqReceivingWaterBodyAddDTO, and removal goes
 * through the service's own delete instead of the generic removeByIds. The list handler is the
 * only one that builds its own query here, so its filter rules live in this class. A water body
 * can be looked up either by pipe point code (detail) or by its own code (detailByCode).
 */
package com.valdanix.hs.basic.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.LqReceivingWaterBodyAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqReceivingWaterBodyDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqReceivingWaterBody;
import com.valdanix.hs.basic.service.LqReceivingWaterBodyService;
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
@RequestMapping("/lqReceivingWaterBody")
public class LqReceivingWaterBodyController {
    @Autowired
    private LqReceivingWaterBodyService lqReceivingWaterBodyService;

    /**
     * pointCode is an optional query parameter; when it is absent the service receives null.
     */
    @GetMapping("detail")
    @ApiOperation("受纳水体详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码"),
    })
    public Result<LqReceivingWaterBodyDetailDTO> detail(String pointCode) {
        return Result.success(lqReceivingWaterBodyService.detail(pointCode));
    }

    @GetMapping("list")
    @ApiOperation("受纳水体列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型(1.湖泊 2.河流)")
    })
    public Result<List<LqReceivingWaterBody>> list(String type) {

        // A new wrapper is built for each request, and deleted = 0 is always added, so rows
        // flagged as deleted never show up in this list.
        LambdaQueryWrapper<LqReceivingWaterBody> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(LqReceivingWaterBody::getDeleted, 0);
        // isNotBlank is false for null, empty and whitespace-only text, so no type or type=" "
        // returns every non-deleted row, while type=2 narrows the result to rows whose type
        // matches "2".
        if (StrUtil.isNotBlank(type)) {
            queryWrapper.eq(LqReceivingWaterBody::getType, type);
        }
        // No paging is applied, so every matching row is loaded in one call; pageQuery is the
        // paged alternative.
        return Result.success(lqReceivingWaterBodyService.list(queryWrapper));
    }

    @PostMapping("add")
    @ApiOperation("新增受纳水体")
    public Result<Boolean> add(@RequestBody LqReceivingWaterBodyAddDTO req) {
        return Result.success(lqReceivingWaterBodyService.add(req));
    }

    @PostMapping("update")
    @ApiOperation("修改排受纳水体")
    public Result<Boolean> update(@RequestBody LqReceivingWaterBodyAddDTO req) {
        return Result.success(lqReceivingWaterBodyService.update(req));
    }

    /**
     * ids is required, given as ids=3,7 or as repeated parameters; what happens to each id is
     * decided inside the service's delete.
     */
    @GetMapping("delete")
    @ApiOperation("删除受纳水体")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqReceivingWaterBodyService.delete(ids));
    }


    /**
     * Here the parameter order is type then keyword, the reverse of the other pageQuery handlers;
     * the service call uses that same order, so changing one side alone would swap the two
     * filters. The size and current defaults shown to Swagger are documentation only.
     */
    @GetMapping("pageQuery")
    @ApiOperation("受纳水体分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型(1.湖泊 2.河流)"),
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1"),
    })
    public Result<Page<LqReceivingWaterBody>> pageQuery(Page page, String type, String keyword) {
        return Result.success(lqReceivingWaterBodyService.pageQuery(page, type, keyword));
    }


    /**
     * code identifies the water body itself, unlike the pipe point code used by detail, but both
     * endpoints return the same DTO type.
     */
    @GetMapping("detailByCode")
    @ApiOperation("根据code查询受纳水体")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "受纳水体编号"),
    })
    public Result<LqReceivingWaterBodyDetailDTO> detailByCode(String code) {
        return Result.success(lqReceivingWaterBodyService.detailByCode(code));
    }
}
