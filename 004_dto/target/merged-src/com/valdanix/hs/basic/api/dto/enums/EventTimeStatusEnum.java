package com.valdanix.hs.basic.api.dto.enums;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * 事件超时状态 枚举类.
 *
 */

public enum EventTimeStatusEnum {

    NORMAL(0,"正常"),
    TIMEOUT(1,"超时");

    private Integer status;// 枚举值
    private String desc;// 描述

    EventTimeStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public static EventTimeStatusEnum getEnumByType(Integer status) {
        EventTimeStatusEnum dataTypeEnum = null;

        for (EventTimeStatusEnum enums : EventTimeStatusEnum.values()) {
            if (enums.getStatus().equals(status)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<EventTimeStatusEnum> getList() {
        List<EventTimeStatusEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventTimeStatusEnum.values()));
        return list;
    }

}
