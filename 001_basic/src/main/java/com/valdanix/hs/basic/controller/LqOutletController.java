/*
 * Provides endpoints for outlets under /lqOutlet. Detail and paging go through custom service
 * methods, while save and delete call the generic MyBatis-Plus service methods directly on the
 * LqOutlet entity. Every return value is wrapped in Result.success.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqOutletDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOutlet;
import com.valdanix.hs.basic.service.LqOutletService;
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

/**
 * @description: 排口
 */
@RestController
@RequestMapping("/lqOutlet")
public class LqOutletController {

    @Autowired
    private LqOutletService lqOutletService;

    /**
     * The lookup key is the pipe point code, not the record id.
     */
    @GetMapping("detail")
    @ApiOperation(value = "排口详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码")
    })
    public Result<LqOutletDetailDTO> detail(String pointCode) {
        return Result.success(lqOutletService.detail(pointCode));
    }

    /**
     * saveOrUpdate inserts when the entity id is null or no row has that id, and otherwise updates
     * the existing row, so one endpoint serves both create and edit.
     */
    @PostMapping("add")
    @ApiOperation(value = "新增修改排口")
    public Result<Boolean> add(@RequestBody LqOutlet req) {
        return Result.success(lqOutletService.saveOrUpdate(req));
    }

    /**
     * removeByIds deletes by primary key. Ids not in the table are ignored, and the Boolean
     * reports whether at least one row was removed.
     */
    @GetMapping("delete")
    @ApiOperation(value = "删除排口")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqOutletService.removeByIds(ids));
    }

    /**
     * Paging comes from size and current. Keyword, outlet type and outflow form are optional
     * string filters passed through unchanged.
     */
    @GetMapping("pageQuery")
    @ApiOperation(value = "排口分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "type", value = "排口类别"),
            @ApiImplicitParam(name = "outflowForm", value = "出流形式"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1")
    })
    public Result<Page<LqOutletDetailDTO>> pageQuery(Page page, String keyword, String type,String outflowForm) {
        return Result.success(lqOutletService.pageQuery(page, keyword, type,outflowForm));
    }
}
