/*
 * A minimal id and label pair; per its Swagger text, the label may hold a name or a code.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class IdNameDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "名称（编号）")
    private String name;
}
