package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 事件消息类型枚举类
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum MessageEventTypeEnum {

    EVENT_NEW(0,"EVENT_NEW","新事件"),
    EVENT_ASSIGN(1,"EVENT_ASSIGN","事件指派"),
    EVENT_REPORT(2,"EVENT_REPORT","事件上报"),
    EVENT_INSTRUCTIONS(3,"EVENT_INSTRUCTIONS","事件批示"),
    EVENT_CLOSE(4,"EVENT_CLOSE","事件结案"),
    EVENT_REVOKE(5,"EVENT_REVOKE","事件撤销"),
    EVENT_TIMEOUT(6,"EVENT_TIMEOUT","事件超时"),
    EVENT_DEAL(7,"EVENT_DEAL","事件处置"),
    EVENT_REJECT(8,"EVENT_REJECT","事件驳回");

    private Integer type;// 枚举值
    private String code;// code
    private String typeName;// 消息类型名称

    MessageEventTypeEnum(Integer type,String code, String typeName) {
        this.type = type;
        this.code = code;
        this.typeName = typeName;
    }

    public Integer getType() {return type;}
    public String getCode() {return code;}
    public String getTypeName() {return typeName;}


    public static List<MessageEventTypeEnum> getList() {
        List<MessageEventTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(MessageEventTypeEnum.values()));
        return list;
    }
}
