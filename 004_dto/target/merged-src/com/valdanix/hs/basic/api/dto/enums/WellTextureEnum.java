package com.valdanix.hs.basic.api.dto.enums;

public enum WellTextureEnum {

    ZHU_TIE("铸铁", 1),
    GANG("钢", 2),
    TONG("砼", 3),
    SU_L("塑料", 4),
    BO_LI_GANG("玻璃钢", 5),
    DA_LI_SHI("大理石", 6),
    ;

    private String name;
    private Integer type;

    WellTextureEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (WellTextureEnum wellTextureEnum : WellTextureEnum.values()) {
            if (type != null && type.equals(wellTextureEnum.getType())) {
                return wellTextureEnum.getName();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

}
