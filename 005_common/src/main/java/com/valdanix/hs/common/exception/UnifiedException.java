/*
 * Business exception with a code: 0 for a bare message, or the code and message of an IEnum.
 * Lombok generates getCode.
 */
package com.valdanix.hs.common.exception;

import com.valdanix.hs.common.enums.IEnum;

import lombok.Getter;

/**
 * 业务异常，带错误码与提示信息
 */
@Getter
public class UnifiedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Integer code;

    public UnifiedException(String message) {
        super(message);
        this.code = 0;
    }

    public UnifiedException(IEnum e) {
        super(e.getMessage());
        this.code = e.getCode();
    }
}
