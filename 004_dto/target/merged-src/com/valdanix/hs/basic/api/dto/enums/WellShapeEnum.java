package com.valdanix.hs.basic.api.dto.enums;

/**
 * 类描述:井形状
 */
public enum WellShapeEnum {

    YUAN("圆形", 1),
    SAN_J("三角形", 2),
    JU("矩形", 3),
    OTHER("不规则形状", 4),
    ;

    private String name;
    private Integer type;

    WellShapeEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (WellShapeEnum wellShapeEnum : WellShapeEnum.values()) {
            if (type != null && type.equals(wellShapeEnum.getType())) {
                return wellShapeEnum.getName();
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
