/*
 * Holds one shared Result, code 20001, returned by fallback callbacks.
 */
package com.valdanix.hs.dfs.api.api;

import com.valdanix.hs.common.api.Result;

public abstract class AbstractClientCallback {
    public static final Result callbackResult = Result.newFaild(20001, String.format("接口调用失败 %s", "触发熔断"));

}
