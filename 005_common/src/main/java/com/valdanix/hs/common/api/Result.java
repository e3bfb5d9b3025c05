/*
 * Wraps an API answer as code, message and data. The success factories set code to SUCCESS (1),
 * and those without a message argument default it to "成功". The fail factories set FAIL (0) and
 * leave data null. The IEnum variants take only the enum's message, so fail(e) answers 0 whatever
 * e's code is. newFaild is the one factory that passes any code through.
 */
package com.valdanix.hs.common.api;

import com.valdanix.hs.common.enums.IEnum;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 统一返回结果：code 为 1 表示成功，0 表示失败
 */
@Data
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

    @ApiModelProperty("状态码 1成功 0失败")
    private Integer code;

    @ApiModelProperty("提示信息")
    private String message;

    @ApiModelProperty("数据")
    private T data;

    public Result() {
    }

    public Result(Integer code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Result<T> success() {
        return new Result<>(SUCCESS, "成功", null);
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(SUCCESS, "成功", data);
    }

    public static <T> Result<T> success(String message, T data) {
        return new Result<>(SUCCESS, message, data);
    }

    public static <T> Result<T> success(IEnum e) {
        return new Result<>(SUCCESS, e.getMessage(), null);
    }

    public static <T> Result<T> fail(String message) {
        return new Result<>(FAIL, message, null);
    }

    public static <T> Result<T> fail(IEnum e) {
        return new Result<>(FAIL, e.getMessage(), null);
    }

    public static <T> Result<T> newFaild(Integer code, String message) {
        return new Result<>(code, message, null);
    }
}
