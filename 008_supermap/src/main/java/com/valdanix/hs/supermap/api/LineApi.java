/*
 * Declares a Feign client for the fy-supermap-business service that POSTs a GisLine2D as the
 * request body to add, update or delete a line, and returns the service's Result. When Feign falls
 * back, it calls LineApiCallback instead, and each method there returns a fixed failure Result.
 */
package com.valdanix.hs.supermap.api;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.callback.LineApiCallback;
import com.valdanix.hs.supermap.dto.GisLine2D;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * supermap gis线
 *
 */
@FeignClient(name = "fy-supermap-business", fallback = LineApiCallback.class)
public interface LineApi {

    /**
     * All three calls send the whole line object, so delete also takes a GisLine2D, not just an
     * id.
     */
    @ApiOperation("增加supermap gis线")
    @PostMapping("/feign/line/addLine")
    Result addLine(@RequestBody @Valid GisLine2D line);

    @ApiOperation("修改supermap  gis线")
    @PostMapping("/feign/line/updateLine")
    Result updateLine(@RequestBody @Valid GisLine2D line);

    @ApiOperation("删除supermap  gis线")
    @PostMapping("/feign/line/deleteLine")
    Result deleteLine(@RequestBody @Valid GisLine2D line);

}
