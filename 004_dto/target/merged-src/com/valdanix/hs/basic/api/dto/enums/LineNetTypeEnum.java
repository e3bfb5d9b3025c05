package com.valdanix.hs.basic.api.dto.enums;

public enum LineNetTypeEnum {
    YS("雨水"),
    WS("污水"),
    YWHL("雨污合流");
    private String name;

    LineNetTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
