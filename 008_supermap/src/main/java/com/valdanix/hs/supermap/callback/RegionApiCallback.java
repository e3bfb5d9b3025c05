/*
 * Fallback for RegionApi, registered as a Spring bean so the Feign client can find it. Each region
 * call returns the shared failure Result without reaching the service.
 */
package com.valdanix.hs.supermap.callback;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;
import com.valdanix.hs.supermap.api.RegionApi;
import com.valdanix.hs.supermap.dto.GisRegion2D;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

@Component
public class RegionApiCallback extends AbstractClientCallback implements RegionApi {
    /**
     * The region is ignored, and every caller receives the same Result instance.
     */
    @Override
    public Result addRegion(@Valid GisRegion2D hsRegion) {
        return callbackResult;
    }
    @Override
    public Result updateRegion(@Valid GisRegion2D hsRegion) {
        return callbackResult;
    }
    @Override
    public Result deleteRegion(@Valid GisRegion2D hsRegion) {
        return callbackResult;
    }


}
