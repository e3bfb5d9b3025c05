/*
 * A tag with its visibility state and its creator, each given both as a raw value and as a display
 * name.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 标签
 */
@Data
public class LqTipDTO {

    private Integer id;

    @ApiModelProperty("标签名称")
    private String tipName;

    /**
     * Per its description, state holds the literal strings PRIVATE or PUBLIC; stateName is a
     * separate display field.
     */
    @ApiModelProperty("状态(私有 PRIVATE 公有 PUBLIC)")
    private String state;

    @ApiModelProperty("状态名称")
    private String stateName;

    @ApiModelProperty("创建人id")
    private Integer createBy;

    @ApiModelProperty("创建人名称")
    private String createByName;
}
