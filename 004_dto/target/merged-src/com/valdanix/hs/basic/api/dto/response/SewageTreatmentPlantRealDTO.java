package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SewageTreatmentPlantRealDTO {
    @ApiModelProperty(value = "时间")
    private Long time;

    // 以下为进水数据
    @ApiModelProperty(value = "进水瞬时量")
    private String inInstantaneousQuantity;

    @ApiModelProperty(value = "进水累计量")
    private String inTotal;

    @ApiModelProperty(value = "进水cod")
    private String inCod;

    @ApiModelProperty(value = "进水nh3n")
    private String inNh3N;

    @ApiModelProperty(value = "进水总磷")
    private String inP;

    @ApiModelProperty(value = "进水悬浮物")
    private String inSuspendSolids;

    @ApiModelProperty(value = "进水大肠菌群")
    private String inColiformGroup;

    @ApiModelProperty(value = "进水ph")
    private String inPh;

    @ApiModelProperty(value = "进水水温")
    private String inTemperature;

    // 以下为出水数据
    @ApiModelProperty(value = "出水瞬时量")
    private String outInstantaneousQuantity;

    @ApiModelProperty(value = "出水累计量")
    private String outTotal;

    @ApiModelProperty(value = "出水cod")
    private String outCod;

    @ApiModelProperty(value = "出水nh3n")
    private String outNh3N;

    @ApiModelProperty(value = "出水总磷")
    private String outP;

    @ApiModelProperty(value = "出水悬浮物")
    private String outSuspendSolids;

    @ApiModelProperty(value = "出水大肠菌群")
    private String outColiformGroup;

    @ApiModelProperty(value = "出水ph")
    private String outPh;

    @ApiModelProperty(value = "出水水温")
    private String outTemperature;

}
