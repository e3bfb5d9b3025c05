package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class WaterQualityThresholdDTO {
    @ApiModelProperty("窨井ID")
    private Integer pointId;
    @ApiModelProperty("窨井编码")
    private String pointCode;
    @ApiModelProperty("道路ID")
    private Integer roadId;
    @ApiModelProperty("道路名称")
    private String roadName;
    @ApiModelProperty("设备ID")
    private Integer deviceId;
    @ApiModelProperty("设备名称")
    private String deviceName;
    @ApiModelProperty("氨氮预警下限")
    private String nhLowerLimit;
    @ApiModelProperty("氨氮预警上限")
    private String nhUpperLimit;
    @ApiModelProperty("总磷预警下限")
    private String pLowerLimit;
    @ApiModelProperty("总磷预警上限")
    private String pUpperLimit;
    @ApiModelProperty("cod预警下限")
    private String codLowerLimit;
    @ApiModelProperty("cod预警上限")
    private String codUpperLimit;
    @ApiModelProperty("ph预警下限")
    private String phLowerLimit;
    @ApiModelProperty("ph预警上限")
    private String phUpperLimit;
    @ApiModelProperty("状态 0启用 1停用")
    private Integer isOpenAlarm;
}
