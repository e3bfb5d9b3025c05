package com.valdanix.hs.basic.api.dto.enums;

public enum TipStateEnum {
    PRIVATE("私有"), PUBLIC("公有");
    private String name;

    TipStateEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
