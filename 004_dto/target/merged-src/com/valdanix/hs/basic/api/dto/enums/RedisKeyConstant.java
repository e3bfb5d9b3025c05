package com.valdanix.hs.basic.api.dto.enums;

public class RedisKeyConstant {

    /**
     * 实时水位数据
     */
    public static String WATER_LEVEL_REAL_DATA = "WATER_LEVEL_REAL_DATA";
}
