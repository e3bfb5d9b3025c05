package com.valdanix.hs.basic.api.dto.enums;

/**
 * 任务执行记录状态枚举
 */
public enum TaskExecuteRecordStatusEnum {

    EXECUTING(0, "执行中"),
    END(1, "已结束");

    private Integer type;
    private String desc;

    TaskExecuteRecordStatusEnum(Integer type, String desc) {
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
