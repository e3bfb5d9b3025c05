package com.valdanix.hs.basic.api.dto.enums;

/**
 * 类描述:点位数据来源枚举
 */
public enum DataSrcEnum {

    SHE_JI_TU("设计图", 1),
    JUN_GONG_TU("竣工图", 2),
    XIAN_CHANG_CE_HUI("现场测绘", 3),
    REN_GONG_GU_JI("人工估计", 4),
    OTHER("其他", 5),
    ;
    private String name;
    private Integer type;

    DataSrcEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public static String getNameByType(Integer type) {
        for (DataSrcEnum segmentsValueEnum : DataSrcEnum.values()) {
            if (type != null && type.equals(segmentsValueEnum.getType())) {
                return segmentsValueEnum.getName();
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
