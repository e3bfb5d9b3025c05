package com.valdanix.hs.basic.api.dto.enums;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 *
 * Function: 事件 类型 枚举类.
 *
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EventTypeEnum {

    SEWAGE_OVERFLOW(0,"污水冒溢"),
    PIPE_BROKEN(1, "管网破损"),
    PIPE_SILT(2,"管网淤积"),
    DEVICE_MALFUNCTION(3, "设备故障"),
    OTHER(4, "其他");

   private Integer type;// 枚举值
   private String desc;// 描述

   EventTypeEnum(Integer type, String desc) {
      this.type = type;
      this.desc = desc;
   }

   public Integer getType() {
      return type;
   }

   public String getDesc() {
      return desc;
   }

    public static String getDescByType(Integer type) {
        EventTypeEnum dataTypeEnum = null;

        for (EventTypeEnum enums : EventTypeEnum.values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return null == dataTypeEnum ? null : dataTypeEnum.getDesc();
    }

   public static EventTypeEnum getEnumByType(Integer type) {
      EventTypeEnum dataTypeEnum = null;

      for (EventTypeEnum enums : EventTypeEnum.values()) {
         if (enums.getType().equals(type)) {
            dataTypeEnum = enums;
         }
      }
      return dataTypeEnum;
   }

    public static List<EventTypeEnum> getList() {
        List<EventTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(EventTypeEnum.values()));
        return list;
    }

}
