/*
 * Serves paging, saving and batch deletion of map labels, handing the first two to the injected
 * label service and returning its Result as is. Deletion calls the service's removeByIds directly
 * and turns its boolean outcome into a success or failure Result here.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.HsMapLable;
import com.valdanix.hs.basic.service.HsMapLableService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 地图标签 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsMapLable")
@Api(tags = "地图标签")
public class HsMapLableController {
    /**
     * Injected by Spring and the only state the controller keeps.
     */
    @Resource
    private HsMapLableService hsMapLableService;
    /**
     * Marking isAdmin as required is documentation only, so binding still passes null when it is
     * omitted. The service decides how isAdmin and userId narrow the page.
     */
    @GetMapping("getAllByPage")
    @ApiOperation(value = "分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "isAdmin", value = "是否管理员  true  false", required = true),
            @ApiImplicitParam(name = "userId", value = "用户ID"),
    })
    public Result<IPage<HsMapLable>> getAllByPage(Page page, Boolean isAdmin, Integer userId) {
        return hsMapLableService.getAllByPage(page, isAdmin, userId);
    }

    @PostMapping("addOrUpdate")
    @ApiOperation(value = "新增或修改标签")
    public Result addOrUpdate(@RequestBody @Valid HsMapLable lable) {
        return hsMapLableService.addOrUpdate(lable);
    }

    /**
     * The ids come as a JSON array in the body.
     */
    @PostMapping("deleteByIds")
    @ApiOperation(value = "批量删除")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        boolean f = hsMapLableService.removeByIds(ids);
        // A false result from removeByIds gives a failure Result instead of an exception, so the
        // client must check the result's status.
        if (f) {
            return Result.success("成功");
        }
        return Result.fail("失败");
    }
}
