package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class InterSurfaceReqDTO {
    @ApiModelProperty("截面起点经度")
    private String startX;

    @ApiModelProperty("截面起点纬度")
    private String startY;

    @ApiModelProperty("截面终点经度")
    private String endX;

    @ApiModelProperty("截面终点纬度")
    private String endY;

    @ApiModelProperty("管道信息")
    private List<InterSurfaceLineDTO> lineDTOS;
}
