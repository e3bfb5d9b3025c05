/*
 * Declares a Feign client for the fy-supermap-business service that POSTs a GisPoint2D as the
 * request body to add, update or delete a point, and returns the service's Result. When Feign
 * falls back, it calls PointApiCallback instead, and each method there returns a fixed failure
 * Result.
 */
package com.valdanix.hs.supermap.api;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.callback.PointApiCallback;
import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * supermap gis点位
 *
 */
@FeignClient(name = "fy-supermap-business", fallback = PointApiCallback.class)
public interface PointApi {

    /**
     * All three calls send the whole point object, so delete also takes a GisPoint2D, not just an
     * id.
     */
    @ApiOperation("增加supermap gis点位")
    @PostMapping("/feign/point/addPoint")
    Result addPoint(@RequestBody @Valid GisPoint2D point);

    @ApiOperation("修改supermap  gis点位")
    @PostMapping("/feign/point/updatePoint")
    Result updatePoint(@RequestBody @Valid GisPoint2D point);

    @ApiOperation("删除supermap  gis点位")
    @PostMapping("/feign/point/deletePoint")
    Result deletePoint(@RequestBody @Valid GisPoint2D point);

}
