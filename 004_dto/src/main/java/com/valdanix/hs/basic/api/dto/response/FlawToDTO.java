/*
 * Holds defect counts for grades 1 to 4, one field per grade.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FlawToDTO {

    /**
     * The boxed Integer fields default to null, not 0, so summing them needs null checks.
     */
    @ApiModelProperty(value = "1级缺陷数")
    private Integer one;

    @ApiModelProperty(value = "2级缺陷数")
    private Integer two;

    @ApiModelProperty(value = "3级缺陷数")
    private Integer three;

    @ApiModelProperty(value = "4级缺陷数")
    private Integer four;
}
