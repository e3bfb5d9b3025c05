package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum MessageWarnTypeEnum {
    PIPE_OVERFLOW(1, "PIPE_OVERFLOW", "管网充溢度预警"),
    MANHOLE_LEVEL(2, "MANHOLE_LEVEL", "窨井液位预警"),
    FLOW(3, "FLOW", "流量预警"),
    DEVICE_OFFLINE(4, "DEVICE_OFFLINE", "设备离线"),
    WARN_LIFT(5, "WARN_LIFT", "预警解除"),
    FULL_ALERT(6, "FULL_ALERT", "窨井满溢预警");

    private Integer type;
    private String code;
    private String typeName;

    MessageWarnTypeEnum(Integer type, String code, String typeName) {
        this.type = type;
        this.code = code;
        this.typeName = typeName;
    }

    public static List<MessageWarnTypeEnum> getList() {
        List<MessageWarnTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(MessageWarnTypeEnum.values()));
        return list;
    }


    public Integer getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }
}
