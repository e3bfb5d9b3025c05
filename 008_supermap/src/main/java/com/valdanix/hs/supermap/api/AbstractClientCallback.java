/*
 * One shared failure Result, reporting a tripped circuit breaker, for fallback subclasses.
 */
package com.valdanix.hs.supermap.api;

import com.valdanix.hs.common.api.Result;

public abstract class AbstractClientCallback {
    public static final Result callbackResult = Result.fail(String.format("接口调用失败 %s", "触发熔断"));
}
