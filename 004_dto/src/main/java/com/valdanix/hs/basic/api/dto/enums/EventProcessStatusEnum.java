package com.valdanix.hs.basic.api.dto.enums;

/**
 * 事件处理状态枚举（我的事件查询）
 */
public enum EventProcessStatusEnum {

    TO_DEAL(0, "待处理"),
    DEAL(1, "已处理");

    private Integer status;
    private String desc;

    EventProcessStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
