/*
 * Provides create, update, delete, detail and paged search endpoints for drainage households under
 * /lqDrainageHousehold. Unlike the level-station controllers, each method wraps the raw service
 * value in Result.success. A false Boolean from the service therefore still comes back inside a
 * success result, and any exception the service throws is not caught here.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.LqDrainageHouseholdAddDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LqDrainageHouseholdResDTO;
import com.valdanix.hs.basic.service.LqDrainageHouseholdService;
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
 * @description: 排水户
 */
@RestController
@RequestMapping("/lqDrainageHousehold")
public class LqDrainageHouseholdController {

    @Autowired
    private LqDrainageHouseholdService lqDrainageHouseholdService;

    /**
     * Looks a household up by the code of its pipe point rather than by record id.
     */
    @GetMapping("detail")
    @ApiOperation(value = "排水户详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码")
    })
    public Result<LqDrainageHouseholdDetailDTO> detail(String pointCode) {
        return Result.success(lqDrainageHouseholdService.detail(pointCode));
    }

    /**
     * Both add and update take the same request DTO without a validation annotation, so any checks
     * must happen in the service.
     */
    @PostMapping("add")
    @ApiOperation(value = "新增排水户")
    public Result<Boolean> add(@RequestBody LqDrainageHouseholdAddDTO req) {
        return Result.success(lqDrainageHouseholdService.add(req));
    }

    @PostMapping("update")
    @ApiOperation(value = "修改排水户")
    public Result<Boolean> update(@RequestBody LqDrainageHouseholdAddDTO req) {
        return Result.success(lqDrainageHouseholdService.update(req));
    }

    /**
     * ids is a required query parameter that Spring fills from repeated or comma-separated values.
     * If it is missing, binding fails before the service runs.
     */
    @GetMapping("delete")
    @ApiOperation(value = "删除排水户")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqDrainageHouseholdService.delete(ids));
    }

    /**
     * Page is bound from size and current, which the notes document as defaulting to 10 and 1.
     * isKey arrives as a string rather than a Boolean, and every filter may be null.
     */
    @GetMapping("pageQuery")
    @ApiOperation(value = "排水户分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dealWay", value = "污水处理方式"),
            @ApiImplicitParam(name = "isKey", value = "是否重点排水户"),
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1")
    })
    public Result<Page<LqDrainageHouseholdResDTO>> pageQuery(Page page, String dealWay,String isKey, String keyword) {
        return Result.success(lqDrainageHouseholdService.pageQuery(page,dealWay,isKey, keyword));
    }

}
