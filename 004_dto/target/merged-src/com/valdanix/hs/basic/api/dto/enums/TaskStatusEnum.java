package com.valdanix.hs.basic.api.dto.enums;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * 任务状态枚举
 */
public enum TaskStatusEnum {

    UNABLE(0, "停用"),
    ENABLE(1, "启用"),
    TIMEOUT(2, "已超时");

    private Integer status;
    private String desc;

    TaskStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public static List<TaskStatusEnum> getList() {
        List<TaskStatusEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(TaskStatusEnum.values()));
        return list;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
