package com.valdanix.hs.basic.api.dto.enums;

public enum WellTypeEnum {
    FEI_FANG_DAO("非防盗"),
    FANG_DAO("防盗");

    private String name;
    WellTypeEnum(String name) {
        this.name = name;

    }

    public String getName() {
        return name;
    }
}
