package com.valdanix.hs.basic.api.dto.enums;

public enum LineTextureEnum {

    /**
     * 水泥、砖混、玻璃、钢、PE、HDPE、PVC、砼、铸铁、钢塑
     */
    SHUI_NI("水泥"),
    ZHUAN_HUN("砖混"),
    BO_LI("玻璃"),
    GANG("钢"),
    PE("PE"),
    HDPE("HDPE"),
    PVC("PVC"),
    TONG("砼"),
    ZHU_TIE("铸铁"),
    GANG_SU("钢塑");

    private String name;

    LineTextureEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
