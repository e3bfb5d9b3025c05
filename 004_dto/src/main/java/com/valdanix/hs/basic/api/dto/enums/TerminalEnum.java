package com.valdanix.hs.basic.api.dto.enums;

/**
 * 资源终端类型枚举
 */
public enum TerminalEnum {

    WEB(1, "web端"),
    APP(2, "app端");

    private Integer type;
    private String desc;

    TerminalEnum(Integer type, String desc) {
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
