package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LineThresholdDTO {

    @ApiModelProperty("线ID")
    private Integer lineId;

    @ApiModelProperty("线编码")
    private String lineCode;

    @ApiModelProperty("道路ID")
    private Integer roadId;

    @ApiModelProperty("道路名称")
    private String roadName;

    @ApiModelProperty("设备名称")
    private String deviceNames;

    @ApiModelProperty("充溢度")
    private String full;

    @ApiModelProperty("流量")
    private String flow;

    @ApiModelProperty("状态 0启用 1停用")
    private Integer isOpenAlarm;

}
