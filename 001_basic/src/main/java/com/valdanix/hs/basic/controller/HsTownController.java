/*
 * Serves town and street administration under /hsTown by passing each request unchanged to
 * HsTownService and returning the Result the service builds. Paging binds a TownRequest object
 * from query parameters. Deletion and saving take JSON bodies checked with @Valid before the
 * service is reached.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.hs.basic.api.dto.request.TownAddOrUpdateRequest;
import com.valdanix.hs.basic.api.dto.request.TownRequest;
import com.valdanix.hs.basic.api.dto.response.TownDetailDTO;
import com.valdanix.hs.basic.api.dto.response.TownPageDTO;
import com.valdanix.hs.basic.service.HsTownService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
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
 * 镇街 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsTown")
@Api(tags = "镇街")
public class HsTownController {

    @Resource
    private HsTownService hsTownService;

    @GetMapping("getAllByPage")
    @ApiOperation(value = "分页获取所有镇街")
    public Result<IPage<TownPageDTO>> getAllByPage(TownRequest townRequest) {
        return hsTownService.getAllByPage(townRequest);
    }

    @PostMapping("deleteByIds")
    @ApiOperation("批量删除镇街/图层重制传入对象ID")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        return hsTownService.deleteByIds(ids);
    }

    @PostMapping("addOrUpdate")
    @ApiOperation("新增或修改镇街")
    public Result addOrUpdate(@RequestBody @Valid TownAddOrUpdateRequest townAddOrUpdateRequest) {
        return hsTownService.addOrUpdate(townAddOrUpdateRequest);
    }


    @GetMapping("getDetail")
    @ApiOperation("获取镇街详情")
    public Result<TownDetailDTO> getDetail(Integer id){
        return hsTownService.getDetail(id);
    }
}
