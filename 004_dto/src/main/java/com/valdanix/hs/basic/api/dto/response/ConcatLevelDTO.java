/*
 * Identifies a level station by id, code and name, together with its online flag.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConcatLevelDTO {

    @ApiModelProperty(value = "液位站id")
    private Integer id;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; Boolean.TRUE.equals
     * avoids an unboxing error.
     */
    @ApiModelProperty(value = "是否在线")
    private Boolean isOnline;
}
