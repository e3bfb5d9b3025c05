package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 *
 * Function: 事件状态 枚举类.
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EventStatusEnum {

    TO_SUBMIT(0,"待提交",false,false),
    PROCESSING(1, "处置中",true,true),
    COMPLETE(2,"已完成",true,true),
    REVOKE(3, "已撤销",true,true),
    TIMEOUT(4, "已超时",false,true),
    NOT_TIMEOUT(5, "未超时",false,false);

    private Integer status;// 枚举值
    private String desc;// 描述
    private boolean isCount;//是否参与统计
    private boolean isQuery;

    EventStatusEnum(Integer status, String desc,boolean isCount,boolean isQuery) {
        this.status = status;
        this.desc = desc;
        this.isCount = isCount;
        this.isQuery = isQuery;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCount() {return isCount;}

    public boolean isQuery() {
        return isQuery;
    }

    public static String getDescByType(Integer status) {
        EventStatusEnum dataTypeEnum = null;

        for (EventStatusEnum enums : EventStatusEnum.values()) {
            if (enums.getStatus().equals(status)) {
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

    public static EventStatusEnum getEnumByType(Integer status) {
        EventStatusEnum dataTypeEnum = null;

        for (EventStatusEnum enums : EventStatusEnum.values()) {
            if (enums.getStatus().equals(status)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }

    public static List<EventStatusEnum> getList() {
        List<EventStatusEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventStatusEnum.values()));
        return list;
    }

    public static List<EventStatusEnum> getCountList() {
        List<EventStatusEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventStatusEnum.values()).stream().filter(e->e.isCount()).collect(Collectors.toList()));
        return list;
    }

    public static List<EventStatusEnum> getQueryList() {
        List<EventStatusEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventStatusEnum.values()).stream().filter(e->e.isQuery()).collect(Collectors.toList()));
        return list;
    }


}
