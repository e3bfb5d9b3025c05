/*
 * Mirrors the outlet controller for overflow weirs under /lqOverflowWeir. Detail and paging use
 * service methods written for weirs, while add and delete call the generic MyBatis-Plus
 * saveOrUpdate and removeByIds on LqOverflowWeir. Each result is wrapped in Result.success.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqOverflowWeirDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqOverflowWeir;
import com.valdanix.hs.basic.service.LqOverflowWeirService;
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
 * @description: 溢流堰
 */
@RestController
@RequestMapping("/lqOverflowWeir")
public class LqOverflowWeirController {

    @Autowired
    private LqOverflowWeirService lqOverflowWeirService;

    /**
     * Finds the weir by pipe point code rather than by record id.
     */
    @GetMapping("detail")
    @ApiOperation(value = "溢流堰详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码")
    })
    public Result<LqOverflowWeirDetailDTO> detail(String pointCode) {
        return Result.success(lqOverflowWeirService.detail(pointCode));
    }

    /**
     * With a null id the weir is inserted. With an id it is updated if that row exists and
     * inserted if not, so clients edit by sending the id back.
     */
    @PostMapping("add")
    @ApiOperation(value = "新增修改溢流堰")
    public Result<Boolean> add(@RequestBody LqOverflowWeir req) {
        return Result.success(lqOverflowWeirService.saveOrUpdate(req));
    }

    /**
     * Returns true when at least one row is deleted and false when none of the ids exist, still
     * inside a success Result.
     */
    @GetMapping("delete")
    @ApiOperation(value = "删除溢流堰")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqOverflowWeirService.removeByIds(ids));
    }

    /**
     * Only keyword and weir type filter the page, while size and current bind into Page.
     */
    @GetMapping("pageQuery")
    @ApiOperation(value = "溢流堰分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "type", value = "溢流堰类别"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1")
    })
    public Result<Page<LqOverflowWeirDetailDTO>> pageQuery(Page page, String keyword, String type) {
        return Result.success(lqOverflowWeirService.pageQuery(page, keyword, type));
    }
}
