package com.valdanix.hs.basic.api.dto.enums;

/**
 * 启用状态枚举
 */
public enum EnableStatusEnum {

    UNABLE(0, "停用"),
    ENABLE(1, "启用");

    private Integer type;
    private String desc;

    EnableStatusEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
