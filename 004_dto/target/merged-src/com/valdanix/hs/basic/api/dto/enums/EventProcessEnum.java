package com.valdanix.hs.basic.api.dto.enums;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description: 事件处理流程枚举类
 *
 */
public enum EventProcessEnum {

    SUBMIT(0,"提交",1),
    CANCEL(1,"撤销",1),
    APPOINT_TO_ORG(2,"指派处置单位",1),
    APPOINT_TO_PERSON(3,"指派处置人",1),
    REPORT(4,"上报",1),
    INSTRUCTIONS(5,"批示",1),
    HANDLE(6,"处置",0),
    CLOSE(7,"结案",1),
    REJECT(8,"驳回",1),
    SUPERVISE(9,"督办",2),
    EVALUATE(10,"评价",3);

    private Integer type;// 枚举值
    private String desc;// 描述
    private Integer queryType;

    EventProcessEnum(Integer type, String desc,Integer queryType) {
        this.type = type;
        this.desc = desc;
        this.queryType = queryType;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getQueryType() {return queryType;}

    public static EventProcessEnum getEnumByType(Integer type) {
        EventProcessEnum dataTypeEnum = null;

        for (EventProcessEnum enums : EventProcessEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<Integer> getMatchTypeList(Integer queryType) {
        List<Integer> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventProcessEnum.values()).stream().filter(e -> e.getQueryType().equals(queryType)).map(EventProcessEnum::getType).collect(Collectors.toList()));
        return list;
    }
}
