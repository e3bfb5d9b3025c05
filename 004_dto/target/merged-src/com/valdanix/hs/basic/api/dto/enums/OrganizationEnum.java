package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum OrganizationEnum {
    COMMAND_CENTER(0, "指挥中心"),
    DEAL_UNIT(1, "巡查单位"),
    MANAGER_UNIT(2, "主管单位"),
    DISPOSE(3, "处置单位");

    private Integer type;
    private String desc;

    OrganizationEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static List<OrganizationEnum> getList() {
        List<OrganizationEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(OrganizationEnum.values()));
        return list;
    }


    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
