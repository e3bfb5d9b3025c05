package com.valdanix.hs.basic.api.dto.enums;

/**
 * 事件 字典code
 *
 */
public enum DictionaryCodeEnum {

    EVENT_SOURCE("EVENT_SOURCE"),
    EVENT_TYPE("EVENT_TYPE"),
    EVENT_LEVEL("EVENT_LEVEL");

    private String code;
    DictionaryCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
