package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 *
 * Function: 事件 来源 枚举类.
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EventSourceEnum {

    DEVICE_ALARM(0,"设备报警"),
    INSPECT_MAINTAIN(1, "日常巡查"),
    PIPELINE_DETECT(5,"管网检测"),
    ASSIGNED(2, "上级交办"),
    CITIZENS_REFLECT(3, "市民反映"),
    OTHER(4, "其他");

    private Integer type;// 枚举值
    private String desc;// 描述

    EventSourceEnum(Integer type, String desc) {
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
        EventSourceEnum dataTypeEnum = null;

        for (EventSourceEnum enums : EventSourceEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

    public static EventSourceEnum getEnumByType(Integer type) {
        EventSourceEnum dataTypeEnum = null;

        for (EventSourceEnum enums : EventSourceEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<EventSourceEnum> getList() {
        List<EventSourceEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventSourceEnum.values()));
        return list;
    }
}
