package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;
import com.valdanix.hs.common.annotation.SwaggerDisplayEnum;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: TaskTypeEnum
 * @Description: 任务类型-枚举类
 */
@SwaggerDisplayEnum
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum TaskTypeEnum {

    /**
     *  0、日常巡查；1、管网养护；2、管网维修
     */
    DAILY_INSPECTION(0, "日常巡查","XC"),
    PIPE_MAINTAIN(1, "管网养护","YH"),
    PIPE_REPAIR(2, "管网维修","WX");

    private Integer type;
    private String desc;
    private String brief;

    TaskTypeEnum(Integer type, String desc, String brief) {
        this.type = type;
        this.desc = desc;
        this.brief = brief;
    }

    public static TaskTypeEnum getEnumByType(Integer type) {
        TaskTypeEnum dataTypeEnum = null;
        for (TaskTypeEnum enums : TaskTypeEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<TaskTypeEnum> getList() {
        List<TaskTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(TaskTypeEnum.values()));
        return list;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrief() {
        return brief;
    }
}
