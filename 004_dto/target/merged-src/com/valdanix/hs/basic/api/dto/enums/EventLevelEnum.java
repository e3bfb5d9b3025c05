package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 *
 * Function: 事件 级别 枚举类.
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EventLevelEnum {

    GENERAL(0,"一般"),
    URGENT(1, "紧急");

    private Integer type;// 枚举值
    private String desc;// 描述

    EventLevelEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDescByType(Integer type) {
        EventLevelEnum dataTypeEnum = null;

        for (EventLevelEnum enums : EventLevelEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

    public static EventLevelEnum getEnumByType(Integer type) {
        EventLevelEnum dataTypeEnum = null;

        for (EventLevelEnum enums : EventLevelEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<EventLevelEnum> getList() {
        List<EventLevelEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventLevelEnum.values()));
        return list;
    }

}
