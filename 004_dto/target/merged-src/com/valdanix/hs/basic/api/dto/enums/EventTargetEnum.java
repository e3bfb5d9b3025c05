package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 *
 * Function: 事件关联目标 枚举类.
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EventTargetEnum {

    LINE(0,"管线"),
    POINT(1, "窨井");

    private Integer type;// 枚举值
    private String desc;// 描述

    EventTargetEnum(Integer type, String desc) {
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
        EventTargetEnum dataTypeEnum = null;

        for (EventTargetEnum enums : EventTargetEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

    public static EventTargetEnum getEnumByType(Integer type) {
        EventTargetEnum dataTypeEnum = null;

        for (EventTargetEnum enums : EventTargetEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<EventTargetEnum> getList() {
        List<EventTargetEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventTargetEnum.values()));
        return list;
    }

}
