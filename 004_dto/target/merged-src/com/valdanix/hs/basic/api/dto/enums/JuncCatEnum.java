package com.valdanix.hs.basic.api.dto.enums;

/**
 * 井用途类别
 */
public enum JuncCatEnum {

    YS("雨水井", 1),
    WS("污水井", 2),
    HL("合流井", 3),
    OTHER("其他", 4),
    ;

    private String name;
    private Integer type;

    JuncCatEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (JuncCatEnum juncCatEnum : JuncCatEnum.values()) {
            if (type != null && type.equals(juncCatEnum.getType())) {
                return juncCatEnum.getName();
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
