/*
 * Pairs each device factor with a code string and a Chinese display label. It has no lookup
 * method, so callers read getCode and getName directly. Codes are not unique: FLOW_WATER_LEVEL and
 * LEVEL share "Ch1", so a code alone does not identify one constant. Codes are compared as exact
 * strings by whatever matches on them, and their casing varies, as in "waterlevel" and
 * "intLiquidLevel".
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 * 设备因子
 */
public enum FactorEnum {

    /**
     * 流量
     */
    FLOW("Ch5", "流量"),
    /**
     * 流速
     */
    SPEED("Ch2", "流速"),
    /**
     * 液位计流量
     */
    FLOW_WATER_LEVEL("Ch1", "液位计流量"),
    /**
     * 雨量
     */
    RAIN("", "雨量"),
    /**
     * 液位
     */
    LEVEL("Ch1", "液位"),
    /**
     * 压力式液位计
     */
    WATER_LEVEL("waterlevel", "压力式液位计"),
    /**
     * 综合液位
     */
    INTLIQUIDLEVEL("intLiquidLevel", "综合液位"),
    /**
     * 电池电压
     */
    BATTERYVOLTAGE("batteryVoltage", "电池电压"),
    /**
     * 角度
     */
    ANGLE("angle", "角度"),
    /**
     * 投入式水深
     */
    INPUTWATERDEPTH("inputWaterDepth", "投入式水深"),
     /**
     * 超声波水位
     */
    ULTRASONICWATERLEVEL("ultrasonicWaterLevel", "超声波水位"),
    /**
     * 信噪比
     */
    SIGNALNOISERATIO("signalNoiseRatio", "信噪比"),

    /**
     * 氨氮
     */
    AMMONIANITROGEN("ammoniaNitrogen", "氨氮"),

    /**
     * 总磷
     */
    TOTALPHOSPHORUS("totalPhosphorus", "总磷"),
    /**
     * COD
     */
    COD("cod", "COD"),

    /**
     * PH
     */
    PH("ph", "pH"),

    /**
     * 电导率
     */
    DDL("ddl", "电导率"),

    /**
     * From here to the end, each constant's code is spelled exactly like its own constant name, so
     * getCode() equals name() for every one of them, unlike the earlier entries.
     */
    FUYANG_SC1_JS_COD("FUYANG_SC1_JS_COD", "进水COD实际值"),

    FUYANG_SC1_JS_LL("FUYANG_SC1_JS_LL", "进水瞬时流量"),

    FUYANG_SC1_JS_NH3N("FUYANG_SC1_JS_NH3N", "进水氨氮实际值"),

    FUYANG_SC1_JS_PH("FUYANG_SC1_JS_PH", "进水PH实际值"),

    FUYANG_SC1_JS_WD("FUYANG_SC1_JS_WD", "进水温度"),

    FUYANG_SC1_CS_COD("FUYANG_SC1_CS_COD", "出水COD实际值'"),

    FUYANG_SC1_CS_LL("FUYANG_SC1_CS_LL", "出水瞬时流量"),

    FUYANG_SC1_CZ_LJ_LL("FUYANG_SC1_CZ_LJ_LL", "出水累计流量"),

    FUYANG_SC1_CS_NH3N("FUYANG_SC1_CS_NH3N", "出水氨氮实际值"),

    FUYANG_SC1_CS_PH("FUYANG_SC1_CS_PH", "出水PH实际值"),

    FUYANG_SC1_CS_ZL("FUYANG_SC1_CS_ZL", "出水总磷实际值"),

    FUYANG_SC1_CS_WD("FUYANG_SC1_CS_WD", "出水温度实际值"),

    /**
     * These four entries differ only by their numeric suffix, 1 to 4, which appears in the code as
     * well as in the label.
     */
    FUYANG_SC1_CS_LJ_LL_1("FUYANG_SC1_CS_LJ_LL_1", "1号泵出口流量累计"),

    FUYANG_SC1_CS_LJ_LL_2("FUYANG_SC1_CS_LJ_LL_2", "2号泵出口流量累计"),

    FUYANG_SC1_CS_LJ_LL_3("FUYANG_SC1_CS_LJ_LL_3", "3号泵出口流量累计"),

    FUYANG_SC1_CS_LJ_LL_4("FUYANG_SC1_CS_LJ_LL_4", "4号泵出口流量累计"),
    ;


    /**
     * Both fields are set once by the constructor and have no setters, so the pairing cannot
     * change at run time.
     */
    private String code;
    private String name;

    private FactorEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the Chinese label, not the constant identifier that Enum.name() gives, so the two
     * must not be mixed up when matching.
     */
    public String getName() {
        return name;
    }
}
