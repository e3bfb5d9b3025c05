/*
 * Turns any UnifiedException that escapes a controller into a failed Result with the exception's
 * code and message, so the client receives the error as a normal response body.
 */
package com.valdanix.hs.basic.config;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.UnifiedException;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常统一处理：UnifiedException 转为失败的 Result
 */
@RestControllerAdvice
public class UnifiedExceptionHandler {

    @ExceptionHandler(UnifiedException.class)
    public Result<Void> handle(UnifiedException e) {
        return Result.newFaild(e.getCode(), e.getMessage());
    }
}
