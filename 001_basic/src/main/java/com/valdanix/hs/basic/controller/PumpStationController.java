/*
 * Exposes POST endpoints under /pumpStation for saving, batch deleting, paged listing and fetching
 * one pump station, all delegated to PumpStationService. Only addOrUpdate builds its own Result;
 * the other three return the service's Result unchanged.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.PumpStation;
import com.valdanix.hs.basic.service.PumpStationService;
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
 * @className: PumpStationController
 * @description: 泵站
 */
@RestController
@RequestMapping("/pumpStation")
@Api(tags = "泵站")
public class PumpStationController {

    @Resource
    private PumpStationService pumpStationService;

    @PostMapping("/addOrUpdate")
    @ApiOperation("新增或修改")
    @Transactional(rollbackFor = Exception.class)
    public Result<PumpStation> addOrUpdate(@RequestBody PumpStation pumpStation) {
        boolean saved = pumpStationService.saveOrUpdate(pumpStation);
        // On success, the request body object itself is returned. On a false result, the client
        // gets a fail Result with the message shown, and no exception is thrown.
        if (saved) return Result.success(pumpStation);
        return Result.fail("失败");
    }

    @PostMapping("/deleteByIds")
    @ApiOperation("批量删除")
    @ApiImplicitParam(name = "ids", value = "id集合")
    public Result deleteByIds(@RequestParam List<Integer> ids) {
        return pumpStationService.deleteByIds(ids);
    }

    @PostMapping("/list")
    @ApiOperation("分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "code", value = "编号")
    })
    public Result<Page<PumpStation>> listByPage(Page page, String name, String code) {
        return pumpStationService.listByPage(page, name, code);
    }

    @PostMapping("/detail")
    @ApiOperation("详细信息")
    @ApiImplicitParam(name = "id", value = "泵站id")
    public Result<PumpStation> detail(Integer id) {
        // id is not marked required, so it reaches the service as null when absent.
        return pumpStationService.detail(id);
    }

}
