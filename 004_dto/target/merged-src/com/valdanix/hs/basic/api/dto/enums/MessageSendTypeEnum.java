package com.valdanix.hs.basic.api.dto.enums;

/**
 * 消息发送渠道枚举类
 */
public enum  MessageSendTypeEnum {

    SYSTEM_PLATFORM(0, "系统消息"),
    MOBILE(1, "手机短信");

    private Integer type;
    private String value;

    MessageSendTypeEnum(Integer type, String value) {
        this.type = type;
        this.value = value;
    }

    public static MessageSendTypeEnum getEnumByType(Integer type) {
        MessageSendTypeEnum dataTypeEnum = null;
        for (MessageSendTypeEnum enums : MessageSendTypeEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public Integer getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
