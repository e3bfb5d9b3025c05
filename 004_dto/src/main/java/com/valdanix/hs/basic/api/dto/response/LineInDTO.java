/*
 * A pipeline code with its burial depth, both held as strings, so the depth must be parsed before
 * any arithmetic.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LineInDTO {

    @ApiModelProperty(value = "管线编号")
    private String code;

    @ApiModelProperty(value = "埋深")
    private String deep;
}
