package com.valdanix.hs.basic.api.dto.enums;

/**
 * @ Description   : 污水、雨水
 */
public enum WsYsEnum {
    WS("WS"),
    YS("YS");



    private String name;

    WsYsEnum(String name) {
        this.name = name;

    }

    public String getName() {
        return name;
    }
}
