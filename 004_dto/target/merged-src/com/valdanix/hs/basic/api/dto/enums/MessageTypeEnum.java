package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;
import com.valdanix.hs.common.annotation.SwaggerDisplayEnum;

import java.util.Arrays;
import java.util.List;

@SwaggerDisplayEnum
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum  MessageTypeEnum {

    /**
     * 消息类型
     */
    MSG_REMIND(0,"MSG_REMIND","提醒消息"),
    MSG_WARN(1,"MSG_WARN","预警消息"),
    MSG_TASK(2,"MSG_TASK","任务消息"),
    MSG_EVENT(3,"MSG_EVENT","事件消息");
    private Integer type;
    private String code;
    private String desc;

    MessageTypeEnum(Integer type, String code, String desc) {
        this.type = type;
        this.code = code;
        this.desc = desc;
    }

    public static MessageTypeEnum getEnumByType(Integer type) {
        MessageTypeEnum dataTypeEnum = null;
        for (MessageTypeEnum enums : MessageTypeEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }
    public static List<MessageTypeEnum> getList() {
        List<MessageTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(MessageTypeEnum.values()));
        return list;
    }

    public Integer getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
