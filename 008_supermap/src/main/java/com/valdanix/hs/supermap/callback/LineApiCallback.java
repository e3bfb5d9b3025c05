/*
 * Fallback for LineApi, registered as a Spring bean so the Feign client can find it. Each line
 * call returns the shared failure Result without reaching the service.
 */
package com.valdanix.hs.supermap.callback;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.api.AbstractClientCallback;
import com.valdanix.hs.supermap.api.LineApi;
import com.valdanix.hs.supermap.dto.GisLine2D;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

@Component
public class LineApiCallback extends AbstractClientCallback implements LineApi {
    /**
     * The line is ignored, and every caller receives the same Result instance.
     */
    @Override
    public Result addLine(@Valid GisLine2D hsLine) {
        return callbackResult;
    }
    @Override
    public Result updateLine(@Valid GisLine2D hsLine) {
        return callbackResult;
    }
    @Override
    public Result deleteLine(@Valid GisLine2D hsLine) {
        return callbackResult;
    }


}
