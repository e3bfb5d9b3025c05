/*
 * Fallback for PointApi, registered as a Spring bean so the Feign client can find it. Each point
 * call returns the shared failure Result without reaching the service.
 */
package com.valdanix.hs.supermap.callback;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;
import com.valdanix.hs.supermap.api.PointApi;
import com.valdanix.hs.supermap.dto.GisPoint2D;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

@Component
public class PointApiCallback extends AbstractClientCallback implements PointApi {
    /**
     * The point is ignored, and every caller receives the same Result instance.
     */
    @Override
    public Result addPoint(@Valid GisPoint2D hsPoint) {
        return callbackResult;
    }
    @Override
    public Result updatePoint(@Valid GisPoint2D hsPoint) {
        return callbackResult;
    }
    @Override
    public Result deletePoint(@Valid GisPoint2D hsPoint) {
        return callbackResult;
    }


}
