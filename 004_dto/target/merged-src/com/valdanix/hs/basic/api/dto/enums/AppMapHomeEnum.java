package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum AppMapHomeEnum {

    LINE(0,"管线"),
    POINT(1,"窨井"),
    WATER_LEVEL(2,"液位"),
    WATER_FLOW(3,"流量"),
    RAIN(4,"雨量"),
    WATER_QUALITY(5,"水质");

    private Integer type;
    private String desc;
    AppMapHomeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public static  String getDescByType(Integer type){
        AppMapHomeEnum dataTypeEnum = null;
        for (AppMapHomeEnum enums : AppMapHomeEnum.values()) {
            if(enums.getType().equals(type)){
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

    public static AppMapHomeEnum getEnumByType(Integer type){
        AppMapHomeEnum dataTypeEnum = null;
        for (AppMapHomeEnum enums : AppMapHomeEnum.values()) {
            if(enums.getType().equals(type)){
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<AppMapHomeEnum> getList(){
        List<AppMapHomeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(AppMapHomeEnum.values()));
        return list;
    }


    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
