/*
 * Pipe flow directions, each with an integer id and a description: start to end, end to start, or
 * both ways.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 *
 * Function: 管线流向 枚举类.
 *
 */
public enum LineDirectionEnum {

    START_END(0,"起点到终点"),
    END_START(1,"终点到起点"),
    SHUANG_XINAG(2,"双向流动");

    private Integer id;// 枚举值
    private String value;// 对应字典值

    LineDirectionEnum(Integer id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Declared on instances, so it needs a constant to call on, yet it ignores that constant's own
     * fields; it scans every constant and returns the value for the matching id, or null.
     */
    public String getValueById(Integer id){
        String res = null;
        for (LineDirectionEnum enums : LineDirectionEnum.values()) {
            if (enums.id == id) {
                res = enums.value;
            }
        }
        return res;
    }

    public Integer getId() {
        return id;
    }
    public String getValue() {
        return value;
    }
}
