/*
 * Exposes POST endpoints under /sewagePlant to save, batch delete, page through and look up sewage
 * plants, passing each call to SewagePlantService. addOrUpdate wraps the save result itself, while
 * the delete, list and detail endpoints forward the service's Result directly.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.SewagePlant;
import com.valdanix.hs.basic.service.SewagePlantService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: SewagePlantController
 * @description: 污水厂
 */
@RestController
@RequestMapping("/sewagePlant")
@Api(tags = "污水厂")
public class SewagePlantController {

    @Resource
    private SewagePlantService sewagePlantService;
    @PostMapping("/addOrUpdate")
    @ApiOperation("新增或修改")
    @Transactional(rollbackFor = Exception.class)
    public Result<SewagePlant> addOrUpdate(@RequestBody SewagePlant sewagePlant) {
        boolean saved = sewagePlantService.saveOrUpdate(sewagePlant);
        // Success echoes back the same object received in the body. A false save becomes a fail
        // Result rather than an error status.
        if (saved) return Result.success(sewagePlant);
        return Result.fail("失败");
    }

    @PostMapping("/deleteByIds")
    @ApiOperation("批量删除")
    @ApiImplicitParam(name = "ids", value = "id集合")
    public Result deleteByIds(@RequestParam List<Integer> ids) {
         return sewagePlantService.deleteByIds(ids);
    }

    @PostMapping("/list")
    @ApiOperation("分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "code", value = "编号")
    })
    public Result<Page<SewagePlant>> listByPage(Page page, String name, String code) {
        return sewagePlantService.listByPage(page, name, code);
    }

    @PostMapping("/detail")
    @ApiOperation("详细信息")
    @ApiImplicitParam(name = "id", value = "污水厂id")
    public Result<SewagePlant> detail(Integer id) {
        // Without a required marker, a missing id arrives at the service as null.
        return sewagePlantService.detail(id);
    }

}
