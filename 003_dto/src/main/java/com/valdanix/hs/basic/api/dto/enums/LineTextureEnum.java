/*
 * Maps the integer codes 1 to 11 of a pipe's material to Chinese labels. OTHER, with code 11, is
 * the catch-all, and getNameByType reverses the mapping.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 * 类描述:管网材质
 */
public enum LineTextureEnum {

    HUN_NI_TU("混泥土管", 1),
    GANG_JIN_HUN_NI_TU("钢筋混泥土管", 2),
    TAO_TU("陶土管", 3),
    PE("PE(聚乙烯)管", 4),
    HD_PE("HDPE(高密度聚乙烯管)", 5),
    U_PVC("UPVC管", 6),
    ZHU_TIE("铸铁管", 7),
    BO_LI_GANG("玻璃钢夹砂管", 8),
    GANG("钢管", 9),
    SHI_MIAN_SHUI_NI("石棉水泥管", 10),
    OTHER("其他", 11),
    ;

    private String name;
    private Integer type;

    LineTextureEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Checks each constant in order and returns the first label with an equal type. For example, 5
     * gives the HDPE label, and null or an unknown code yields null.
     */
    public static String getNameByType(Integer type) {
        for (LineTextureEnum lineTextureEnum : LineTextureEnum.values()) {
            if (type != null && type.equals(lineTextureEnum.getType())) {
                return lineTextureEnum.getName();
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
