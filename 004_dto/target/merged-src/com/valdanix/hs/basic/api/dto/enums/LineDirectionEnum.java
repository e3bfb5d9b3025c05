package com.valdanix.hs.basic.api.dto.enums;

/**
 * @Description  管线流向枚举
 */
public enum LineDirectionEnum {
    /**
     * 0代表起点——>终点；
     * 1代表起点<——终点；
     * 2代表双向流动
     */
    START_END(0, "起点到终点"),
    END_START(1, "终点到起点"),
    SHUANG_XINAG(2, "双向流动");

    private Integer id;
    private String value;

    /**
     * 根据id获取含义
     * @param id
     * @return
     */
    public String getValueById(Integer id){
        String res = null;
        for(LineDirectionEnum a : values()){
            if(a.id.equals(id)){
                res = a.value;
            }
        }
        return res;
    }

    LineDirectionEnum(Integer id, String value) {
        this.id = id;
        this.value = value;
    }


    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
