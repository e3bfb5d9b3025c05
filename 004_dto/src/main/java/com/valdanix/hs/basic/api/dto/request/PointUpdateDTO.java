/*
 * Moves one pipe point, found by its code, to a new longitude and latitude. The class does no
 * parsing or range check on the strings it holds.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PointUpdateDTO {

    @ApiModelProperty("管点编号")
    private String code;

    @ApiModelProperty("经度")
    private String x;

    @ApiModelProperty("纬度")
    private String y;
}
