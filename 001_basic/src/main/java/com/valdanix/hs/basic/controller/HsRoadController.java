/*
 * Exposes road-segment endpoints under /hsRoad and hands each request straight to HsRoadService,
 * which is the class's only state. judgeName, addOrUpdate, detail, deleteByIds and getPage return
 * the service's Result unchanged. getPageByCondition, getRoadLine and getRoadPoint get plain
 * values from the service and wrap them in Result.success here. No call needs to come before
 * another.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.HsRoadDetail;
import com.valdanix.hs.basic.api.dto.response.HsRoadLineDTO;
import com.valdanix.hs.basic.api.dto.response.HsRoadPointDTO;
import com.valdanix.hs.basic.service.HsRoadService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 路段 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsRoad")
@Api(tags = "路段")
public class HsRoadController {

    /**
     * Injected by Spring when the controller is created; every endpoint below depends on it.
     */
    @Resource
    private HsRoadService hsRoadService;

    @GetMapping("judgeName")
    @ApiOperation(value = "判断路段名称是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "路段名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeName(String name, Integer id){
        return hsRoadService.judgeName(name,id);
    }


    @PostMapping("addOrUpdate")
    @ApiOperation(value = "新增或修改路段")
    public Result<HsRoadDetail> addOrUpdate(@RequestBody @Valid HsRoadDetail road) {
        return hsRoadService.addOrUpdate(road);
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情，根据ID")
    public Result<HsRoadDetail> detail(Integer id) {
        return hsRoadService.detail(id);
    }

    @PostMapping("deleteByIds")
    @ApiOperation("删除")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        return hsRoadService.deleteByIds(ids);
    }

    @GetMapping("getPage")
    @ApiOperation(value = "分页查询")
    @ApiImplicitParam(name = "name",value = "道路名称")
    public Result<IPage<HsRoadDetail>> getPage(Page page, String name) {
        return hsRoadService.getPage(page,name);
    }

    @GetMapping("getPageByCondition")
    @ApiOperation(value = "条件分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orgId",value = "机构id"),
            @ApiImplicitParam(name = "name",value = "道路名称")
    })
    public Result<IPage<HsRoadDetail>> getPageByCondition(Page page,Integer orgId,String name) {
        // The service returns the page itself here, so the controller adds the Result wrapper.
        return Result.success(hsRoadService.getPageByCondition(page,orgId,name));
    }


    @GetMapping("{id}/line")
    @ApiOperation(value = "道路所属管段")
    public Result<List<HsRoadLineDTO>> getRoadLine(@PathVariable("id") Integer id) {
        return Result.success(hsRoadService.getRoadLine(id));
    }


    @GetMapping("{id}/point")
    @ApiOperation(value = "道路所属窨井")
    public Result<List<HsRoadPointDTO>> getRoadPoint(@PathVariable("id") Integer id) {
        return Result.success(hsRoadService.getRoadPoint(id));
    }
}
