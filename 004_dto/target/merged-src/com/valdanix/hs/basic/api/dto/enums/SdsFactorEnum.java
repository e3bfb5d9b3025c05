package com.valdanix.hs.basic.api.dto.enums;

/**
 * 描述 第三方平台与我们平台的因子对应
 */

public enum SdsFactorEnum {

    DDL("COND", "ddl"),
    PH("PH", "ph"),
    COD("COD", "cod"),
    RJY("DO", "rjy"),
    NH("NH4N", "nh"),
    P("TP", "p"),
    YW("ZB", "yw"),
    SSLS("VJ", "ssls"),
    SSLL("Q", "ssll"),
    ;

    public static String getOurFactorBySds(String sdsFactor){
        String ourFactor = null;
        for (SdsFactorEnum value : SdsFactorEnum.values()) {
            if (value.getSdsFactor().equals(sdsFactor)) {
                ourFactor = value.getOurFactor();
                break;
            }
        }
        return ourFactor;
    }
    private String sdsFactor;
    private String ourFactor;

    SdsFactorEnum(String sdsFactor, String ourFactor) {
        this.sdsFactor = sdsFactor;
        this.ourFactor = ourFactor;
    }

    public String getSdsFactor() {
        return sdsFactor;
    }

    public String getOurFactor() {
        return ourFactor;
    }
}
