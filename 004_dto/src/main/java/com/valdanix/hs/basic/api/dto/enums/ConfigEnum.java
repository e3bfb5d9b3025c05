package com.valdanix.hs.basic.api.dto.enums;

/**
 * 系统配置编码枚举（hs_configure.code）
 */
public enum ConfigEnum {

    DXHJ("DXHJ", "调蓄滑计时间段");

    private String code;
    private String desc;

    ConfigEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
