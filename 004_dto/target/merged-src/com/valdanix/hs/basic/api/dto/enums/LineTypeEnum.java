package com.valdanix.hs.basic.api.dto.enums;

/**
 *
 * Function: 管线类型 枚举类.
 *
 */
public enum LineTypeEnum {

    FEI_KONG("非空管"),
    KONG("空管"),
    JING_NEI_LIAN("井内连线"),
    CHUI_ZHI_GUAN("垂直管线段"),
    JIA_KONG("过河的架空线段");

    private String name;// 枚举值

    LineTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
