package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class WaterLevelDetailDTO1 {

    @ApiModelProperty("窨井编号")
    private String code;

    @ApiModelProperty("液位计名称")
    private String name;

    @ApiModelProperty("道路名称")
    private String roadName;

    @ApiModelProperty("井深")
    private Double wellDepth;

    @ApiModelProperty("水深")
    private Double waterDepth;

    @ApiModelProperty("黄海标高")
    private Double huangLevel;

    @ApiModelProperty("警戒值")
    private Double warningValue;
    @ApiModelProperty("对应窨井的gisId")
    private String gisId;

}
