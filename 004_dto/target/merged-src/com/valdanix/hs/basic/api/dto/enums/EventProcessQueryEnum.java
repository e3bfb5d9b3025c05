package com.valdanix.hs.basic.api.dto.enums;

/**
 * @Description: 事件处理流程查询枚举类
 *
 */
public enum EventProcessQueryEnum {

    RESULT(0,"处置结果"),// 处置
    FLOW(1, "处置流程"),// 提交，撤销，指派，上报，批示，结案，驳回
    SUPERVISE(2, "领导督办"), // 督办
    EVALUATE(3, "事件评价"); // 评价

    private Integer type;// 枚举值
    private String desc;// 描述

    EventProcessQueryEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

}
