/*
 * Declares a Feign client for the fy-supermap-business service that POSTs a GisRegion2D as the
 * request body to add, update or delete a region, and returns the service's Result. When Feign
 * falls back, it calls RegionApiCallback instead, and each method there returns a fixed failure
 * Result.
 */
package com.valdanix.hs.supermap.api;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.callback.RegionApiCallback;
import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * supermap gis面
 *
 */
@FeignClient(name = "fy-supermap-business", fallback = RegionApiCallback.class)
public interface RegionApi {

    /**
     * All three calls send the whole region object, so delete also takes a GisRegion2D, not just
     * an id.
     */
    @ApiOperation("增加supermap gis面")
    @PostMapping("/feign/region/addRegion")
    Result addRegion(@RequestBody @Valid GisRegion2D region);

    @ApiOperation("修改supermap  gis面")
    @PostMapping("/feign/region/updateRegion")
    Result updateRegion(@RequestBody @Valid GisRegion2D region);

    @ApiOperation("删除supermap  gis面")
    @PostMapping("/feign/region/deleteRegion")
    Result deleteRegion(@RequestBody @Valid GisRegion2D region);

}
