/*
 * Maps integer numbers to REST feature-query URLs for map layers; every layer URL is the ADDRESS
 * base plus a dataset path, and getValueByXuhao looks a URL up by its number.
 */
package com.valdanix.hs.supermap.hsenum;

public enum LayerEnum {
    ADDRESS(0,"http://203.0.113.10:8090/iserver/services/data-hs-hs/rest/data/datasources/hs_mysql/datasets/"),
    /**
     * ADDRESS must stay first, since later constants read ADDRESS.value while constants initialize
     * in declaration order.
     */
    DISTRICT(1,ADDRESS.value+"district/features.rjson"),
    TOWN_POINT(2, ADDRESS.value+"town_point/features.rjson"),
    TOWN_AREA(3, ADDRESS.value+"town/features.rjson"),
    GUAN_POINT(4, ADDRESS.value+"wy_point_2d/features.rjson"),
    GUAN_LINE(5, ADDRESS.value+"wy_line_2d/features.rjson"),
    WATER_LEVEL(6, ADDRESS.value+"water_level_point/features.rjson"),
    WATER_FLOW(7, ADDRESS.value+"water_flow_point/features.rjson"),
    RAIN(8, ADDRESS.value+"rain_point/features.rjson"),
    ROAD(9, ADDRESS.value+"road/features.rjson"),
    RIVER(10, ADDRESS.value+"river/features.rjson"),
    SEWERAGE_PLANT(11, ADDRESS.value+"sewerage_plant/features.rjson"),
    SEWERAGE_USER(12, ADDRESS.value+"sewerage_user/features.rjson");
    private Integer xuhao;
    private String value;
    LayerEnum(Integer xuhao, String value) {
        this.xuhao = xuhao;
        this.value = value;
    }

    /**
     * Scans values() linearly and returns the first match; an unknown or null number yields null,
     * and 8 yields the rain_point URL.
     */
    public static String getValueByXuhao(Integer xuhao){
        String t= null;
        for (LayerEnum layerEnum : LayerEnum.values()) {
            if(layerEnum.xuhao.equals(xuhao)){
                t=layerEnum.value;
                break;
            }
        }
        return t;
    }

    public Integer getXuhao() {
        return xuhao;
    }

    public String getValue() {
        return value;
    }
}
