package com.valdanix.hs.basic.api.dto.enums;

import com.google.common.collect.Lists;
import com.valdanix.hs.common.annotation.SwaggerDisplayEnum;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 维护提醒信息类型枚举类
 *
 */
@SwaggerDisplayEnum
public enum MessageRemindTypeEnum {

    CCTV_DETECT(0,"CCTV_DETECT","CCTV检测提醒"),
    SILT_CLEANING(1,"SILT_CLEANING","淤泥清理到期提醒");

    private Integer type;// 枚举值
    private String code;// code
    private String typeName;// 消息类型名称

    MessageRemindTypeEnum(Integer type,String code, String typeName) {
        this.type = type;
        this.code = code;
        this.typeName = typeName;
    }

    public static List<MessageRemindTypeEnum> getList() {
        List<MessageRemindTypeEnum> list = Lists.newArrayList();
        list.addAll(Arrays.asList(MessageRemindTypeEnum.values()));
        return list;
    }
}
