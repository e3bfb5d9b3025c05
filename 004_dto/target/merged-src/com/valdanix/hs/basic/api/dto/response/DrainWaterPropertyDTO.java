package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrainWaterPropertyDTO {

    @ApiModelProperty("污水管网长度")
    private String wLength;

    @ApiModelProperty("雨水管网长度")
    private String yLength;

    @ApiModelProperty("液位计个数")
    private Integer waterLevelCount;

    @ApiModelProperty("流量计个数")
    private Integer waterFlowCount;

    @ApiModelProperty("窨井个数")
    private Integer manholeCount;

    @ApiModelProperty("篦子个数")
    private Integer biziCount;

    @ApiModelProperty("污水窨井个数")
    private Integer wManholeCount;

    @ApiModelProperty("雨水窨井个数")
    private Integer yManholeCount;

}
