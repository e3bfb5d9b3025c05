package com.valdanix.hs.basic.api.dto.enums;

/**
 * 井形式
 */
public enum JuncStyleEnum {

    YI_TONG("一通", 1),
    ER_TONG_ZHI("二通直", 2),
    ER_TONG_ZHU_ANG("二通转", 3),
    SAN_TONG("三通", 4),
    SI_TONG("四通", 5),
    WU_TONG("五通", 6),
    OVER_WU_TONG("五通以上", 7),
    AN_J("暗井", 8),
    CE_LI_ER("侧立型II", 9),
    PING_M_YI("平面型I", 10),
    PING_M_SAN("平面型III", 11),
    OTHER("其他", 12),
    ;

    private String name;
    private Integer type;

    JuncStyleEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (JuncStyleEnum juncStyleEnum : JuncStyleEnum.values()) {
            if (type != null && type.equals(juncStyleEnum.getType())) {
                return juncStyleEnum.getName();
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
