/*
 * Lists the well texture options, each constant carrying the display name that getName returns.
 */
package com.valdanix.hs.basic.api.dto.enums;

public enum WellTextureEnum {
    TONG("砼"),
    ZHU_TIE("铸铁"),
    FU_HE("复合"),
    SHUI_NI("水泥"),
    DA_LI_SHI("大理石");

    private String name;
    WellTextureEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
