/*
 * Manages tags under /lqTip. Create-or-update and delete call the generic service methods on the
 * LqTip entity directly, while listing goes through the service's findList, which returns LqTipDTO
 * rows. Every response is wrapped with Result.success.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.response.LqTipDTO;
import com.valdanix.hs.basic.dao.entity.LqTip;
import com.valdanix.hs.basic.service.LqTipService;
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
@RequestMapping("/lqTip")
public class LqTipController {

    @Autowired
    private LqTipService lqTipService;

    /**
     * saveOrUpdate inserts when the id is null and otherwise updates or inserts depending on
     * whether that id already exists.
     */
    @PostMapping("addOrUpdate")
    @ApiOperation("标签新增或修改管点")
    public Result<Boolean> addOrUpdate(@RequestBody LqTip lqDto) {
        return Result.success(lqTipService.saveOrUpdate(lqDto));
    }

    /**
     * id is required and must parse as a Long; the Boolean shows whether removeById affected any
     * row.
     */
    @GetMapping("deleted")
    @ApiOperation("标签删除")
    public Result<Boolean> deleted(@RequestParam("id") Long id) {
        return Result.success(lqTipService.removeById(id));
    }

    /**
     * All three filters are optional. userId is taken from the query string exactly as sent, and
     * findList receives name, state and userId in that order, which differs from the order of the
     * Swagger entries.
     */
    @GetMapping("list")
    @ApiOperation("标签列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "state", value = "状态(私有 PRIVATE 公有 PUBLIC)"),
            @ApiImplicitParam(name = "name", value = "标签名称"),
            @ApiImplicitParam(name = "userId", value = "当前登录人"),
    })
    public Result<List<LqTipDTO>> list(String name, String state, Integer userId) {
        List<LqTipDTO> resultList = lqTipService.findList(name, state, userId);
        return Result.success(resultList);
    }
}
