/*
 * Lists the two terminal kinds a resource can belong to. Each one pairs a numeric type code (web
 * 0, app 1) with a display label.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 * 资源终端类型枚举
 */
public enum TerminalEnum {

    WEB(0, "web端"),
    APP(1, "app端");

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
