/*
 * Pairs a numeric code with a message, read by Result and UnifiedException.
 */
package com.valdanix.hs.common.enums;

/**
 * 带编码与说明的枚举
 */
public interface IEnum {
    Integer getCode();

    String getMessage();
}
