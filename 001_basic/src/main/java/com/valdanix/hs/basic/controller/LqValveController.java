/*
 * Exposes valve records under /lqValve through LqValveService, wrapping each result with
 * Result.success. Detail and paged queries return LqValveDetailDTO from service methods, while
 * writes and deletes pass the entity or id list to the generic saveOrUpdate and removeByIds. The
 * paged query takes one more filter, category, than the gate and pumping station controllers do.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqValveDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqValve;
import com.valdanix.hs.basic.service.LqValveService;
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
@RequestMapping("/lqValve")
public class LqValveController {
    @Autowired
    private LqValveService lqValveService;

    /**
     * pointCode is optional; when it is absent the service receives null.
     */
    @GetMapping("detail")
    @ApiOperation("阀门详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码"),
    })
    public Result<LqValveDetailDTO> detail(String pointCode) {
        return Result.success(lqValveService.detail(pointCode));
    }

    /**
     * saveOrUpdate inserts when the entity's id is null; otherwise it checks whether that id
     * exists and updates or inserts to match.
     */
    @PostMapping("add")
    @ApiOperation("新增修改阀门")
    public Result<Boolean> add(@RequestBody LqValve req) {
        return Result.success(lqValveService.saveOrUpdate(req));
    }

    /**
     * ids is required and binds from a comma-separated value such as ids=3,7 or from repeated
     * parameters.
     */
    @GetMapping("delete")
    @ApiOperation("删除闸门")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqValveService.removeByIds(ids));
    }

    /**
     * keyword, type and category are optional and are passed to the service in that order; current
     * and size are bound onto Page, and the Swagger defaults only document them.
     */
    @GetMapping("pageQuery")
    @ApiOperation("闸门分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "type", value = "阀门类型"),
            @ApiImplicitParam(name = "category", value = "阀门类别"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1"),
    })
    public Result<Page<LqValveDetailDTO>> pageQuery(Page page, String keyword, String type, String category) {
        return Result.success(lqValveService.pageQuery(page, keyword, type, category));
    }
}
