/*
 * Pipe materials, each holding a display label returned by getName; some labels equal the constant
 * name, such as PE and PVC.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 *
 * Function: 管线材质 枚举类.
 *
 */
public enum LineTextureEnum {

    SHUI_NI("水泥"),
    ZHUAN_HUN("砖混"),
    BO_LI("玻璃"),
    GANG("钢"),
    PE("PE"),
    HDPE("HDPE"),
    PVC("PVC"),
    TONG("砼"),
    ZHU_TIE("铸铁");

    private String name;// 枚举值

    LineTextureEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
