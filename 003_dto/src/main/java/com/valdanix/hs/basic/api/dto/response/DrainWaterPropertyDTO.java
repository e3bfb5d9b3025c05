/*
 * Response object of drainage network totals: sewage and rain pipe lengths and counts, gauge and
 * station counts, COD and conductivity counts, and manhole and grate counts, with Lombok-generated
 * accessors.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrainWaterPropertyDTO {
    /**
     * The length is a String, not a number, unlike every count field here.
     */
    @ApiModelProperty("污水管网长度")
    private String wLength;
    @ApiModelProperty("污水管网个数")
    private Integer wCount;
    @ApiModelProperty("雨水管网长度")
    private String yLength;
    @ApiModelProperty("雨水管个数")
    private Integer yCount;
    @ApiModelProperty("液位计个数")
    private Integer waterLevelCount;
    @ApiModelProperty("流量计个数")
    private Integer waterFlowCount;
    @ApiModelProperty("水质站个数")
    private Integer waterQualityStationCount;
    /**
     * The cod and ddl counts are Long, while the other counts are Integer.
     */
    @ApiModelProperty("cod个数")
    private Long codCount;
    @ApiModelProperty("ddl个数")
    private Long ddlCount;
    @ApiModelProperty("窨井个数")
    private Integer manholeCount;
    @ApiModelProperty("篦子个数")
    private Integer biziCount;
    @ApiModelProperty("污水窨井个数")
    private Integer wManholeCount;
    @ApiModelProperty("雨水窨井个数")
    private Integer yManholeCount;
}
