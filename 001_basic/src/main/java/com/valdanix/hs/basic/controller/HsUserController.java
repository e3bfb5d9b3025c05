/*
 * Offers user-table endpoints under /hsUser built on the generic service and mapper methods. Each
 * method wraps the raw return value, such as a list or a boolean, in Result.success.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.dao.entity.HsUser;
import com.valdanix.hs.basic.dao.mapper.HsUserMapper;
import com.valdanix.hs.basic.service.HsUserService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsUser")
public class HsUserController {
    @Resource
    private HsUserService userService;
    @Resource
    private HsUserMapper userMapper;


    @GetMapping("getAll")
    @ApiOperation(value = "获取所有人员")
    public Result getAll() {
        // Lists every row through the service layer.
        return Result.success(userService.list());
    }

    @GetMapping("getAll2")
    @ApiOperation(value = "获取所有人员")
    public Result getAll2() {
        // A null wrapper passed to selectList applies no conditions, so every row comes back
        // straight from the mapper.
        return Result.success(userMapper.selectList(null));
    }

    @GetMapping("delete")
    @ApiOperation(value = "删除")
    public Result delete(Integer id) {
        // removeById returns a boolean, which becomes the payload, and deletion is reached by a
        // GET request.
        return Result.success(userService.removeById(id));
    }

    @PostMapping("addOrUpdate")
    @ApiOperation(value = "增加/修改")
    public Result addOrUpdate(HsUser user) {
        // Without @RequestBody, HsUser is bound from form or query parameters, not from JSON.
        return Result.success(userService.saveOrUpdate(user));
    }
}
