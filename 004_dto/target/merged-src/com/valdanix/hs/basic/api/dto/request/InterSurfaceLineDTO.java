package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class InterSurfaceLineDTO {
    @ApiModelProperty("管段编号")
    private String code;

    @ApiModelProperty("起点经度")
    private String sx;

    @ApiModelProperty("起点纬度")
    private String sy;

    @ApiModelProperty("终点经度")
    private String ex;

    @ApiModelProperty("终点纬度")
    private String ey;
}
