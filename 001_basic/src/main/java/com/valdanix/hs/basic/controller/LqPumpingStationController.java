/*
 * Exposes pumping station records under /lqPumpingStation as a thin web layer. Each handler binds
 * request data, calls one LqPumpingStationService method and wraps what it returns with
 * Result.success. Reads use service methods that return LqPumpingStationDetailDTO, while writes
 * and deletes take the entity and use the generic saveOrUpdate and removeByIds. The controller
 * keeps no state beyond the injected service, so the endpoints can be called in any order.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.LqPumpingStationDetailDTO;
import com.valdanix.hs.basic.dao.entity.LqPumpingStation;
import com.valdanix.hs.basic.service.LqPumpingStationService;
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
@RequestMapping("/lqPumpingStation")
public class LqPumpingStationController {
    @Autowired
    private LqPumpingStationService lqPumpingStationService;

    @GetMapping("detail")
    @ApiOperation("泵站详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pointCode", value = "管点编码"),
    })
    public Result<LqPumpingStationDetailDTO> detail(String pointCode) {
        return Result.success(lqPumpingStationService.detail(pointCode));
    }

    /**
     * A single endpoint covers both create and change: MyBatis-Plus saveOrUpdate inserts when the
     * entity's id is null, and otherwise looks the id up and updates or inserts depending on
     * whether a row exists.
     */
    @PostMapping("add")
    @ApiOperation("新增修改泵站")
    public Result<Boolean> add(@RequestBody LqPumpingStation req) {
        return Result.success(lqPumpingStationService.saveOrUpdate(req));
    }

    /**
     * ids is required and accepts either a comma-separated value such as ids=3,7 or repeated ids
     * parameters; if it is missing, Spring rejects the request before the service is called.
     */
    @GetMapping("delete")
    @ApiOperation("删除泵站")
    public Result<Boolean> delete(@RequestParam List<Integer> ids) {
        return Result.success(lqPumpingStationService.removeByIds(ids));
    }

    /**
     * Spring fills current and size on the Page object from query parameters of those names; the
     * Swagger defaultValue entries only document them, so absent values keep whatever the new Page
     * instance starts with.
     */
    @GetMapping("pageQuery")
    @ApiOperation("泵站分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键字"),
            @ApiImplicitParam(name = "type", value = "泵站类型"),
            @ApiImplicitParam(name = "size", value = "分页大小", defaultValue = "10"),
            @ApiImplicitParam(name = "current", value = "当前页", defaultValue = "1"),
    })
    public Result<Page<LqPumpingStationDetailDTO>> pageQuery(Page page, String keyword, String type) {
        return Result.success(lqPumpingStationService.pageQuery(page, keyword, type));
    }
}
