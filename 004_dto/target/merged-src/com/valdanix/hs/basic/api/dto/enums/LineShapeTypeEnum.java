package com.valdanix.hs.basic.api.dto.enums;

public enum LineShapeTypeEnum {

    YUAN("圆形", 1),
    JU("矩形", 2),
    SAN_JIAO("三角形", 3),
    TUO_YUAN("椭圆形", 4),
    TI("梯形", 5),
    BU_GUI_ZE("不规则形状", 6),
    ;

    private String name;
    private Integer type;

    LineShapeTypeEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (LineShapeTypeEnum lineShapeTypeEnum : LineShapeTypeEnum.values()) {
            if (type != null && type.equals(lineShapeTypeEnum.getType())) {
                return lineShapeTypeEnum.getName();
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
