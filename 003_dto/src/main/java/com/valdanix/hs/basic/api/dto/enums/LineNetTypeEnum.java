/*
 * Maps the integer codes 1 to 4 of a pipe network type to Chinese labels, with getNameByType
 * giving the label for a stored code.
 */
package com.valdanix.hs.basic.api.dto.enums;

/**
 * @类描述：管网类型枚举
 */

public enum LineNetTypeEnum {

    YS("雨水", 1),
    WS("污水", 2),
    YWHL("雨污合流", 3),
    OTHER("其他", 4),
    ;

    private String name;
    private Integer type;

    LineNetTypeEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns the label of the constant whose type equals the argument. For example, 3 gives 雨污合流,
     * and null or any code outside 1 to 4 returns null.
     */
    public static String getNameByType(Integer type) {
        for (LineNetTypeEnum lineNetTypeEnum : LineNetTypeEnum.values()) {
            if (type != null && type.equals(lineNetTypeEnum.getType())) {
                return lineNetTypeEnum.getName();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

}
