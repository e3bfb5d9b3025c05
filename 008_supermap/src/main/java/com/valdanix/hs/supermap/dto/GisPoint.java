/*
 * A bare X/Y pair, with no id, layer or attributes.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GisPoint {
    @ApiModelProperty("经度/X")
    private Double x;

    @ApiModelProperty("纬度/Y")
    private Double y;
}
