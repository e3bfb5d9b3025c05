package com.valdanix.hs.basic.api.dto.response;

import com.valdanix.hs.basic.api.dto.request.InterSurfaceLineDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class LevelIntervalReqDTO {

    @ApiModelProperty("所选管线起点经度")
    private String startX;

    @ApiModelProperty("所选管线起点纬度")
    private String startY;

    @ApiModelProperty("所选管线终点经度")
    private String endX;

    @ApiModelProperty("所选管线终点纬度")
    private String endY;

    @ApiModelProperty("管道信息")
    private List<InterSurfaceLineDTO> lineDTOS;


}
