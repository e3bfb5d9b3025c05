/*
 * Has the same shape as ConcatLevelDTO: a site's id, code, name and online flag.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SiteStatusDTO {

    @ApiModelProperty(value = "站点id")
    private Integer id;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * This flag is boxed, so it can be null besides true and false.
     */
    @ApiModelProperty(value = "是否在线")
    private Boolean isOnline;
}
