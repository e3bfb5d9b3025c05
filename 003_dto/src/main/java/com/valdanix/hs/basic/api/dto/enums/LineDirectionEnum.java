/*
 * Maps a pipe's direction id to a Chinese label. Unlike the other code enums here, its ids start
 * at 0, not 1.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 * 类描述:管网方向
 */
public enum LineDirectionEnum {

    START_END(0, "正向"),
    END_START(1, "反向"),
    SHUANG_XINAG(2, "双向"),
    ;

    private Integer id;
    private String value;


    LineDirectionEnum(Integer id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * The loop has no early exit, so it checks every constant and keeps the last match. Because
     * ids are unique, 1 gives 反向. A null id makes equals return false each time, so the result is
     * null.
     */
    public static String getValueById(Integer id) {
        String res = null;
        for (LineDirectionEnum item : LineDirectionEnum.values()) {
            if (item.id.equals(id)) {
                res = item.value;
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
