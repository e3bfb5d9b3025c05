/*
 * Response record pairing a manhole with its road, device, liquid-level threshold and alarm
 * status; Lombok @Data generates accessors, equality and toString.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>description:井盖预警阈值</p>
 */
@Data
public class ManHoleThresholdDTO {

    @ApiModelProperty("窨井ID")
    private Long pointId;

    @ApiModelProperty("窨井编码")
    private String pointCode;

    @ApiModelProperty("道路ID")
    private Long roadId;

    @ApiModelProperty("道路名称")
    private String roadName;

    @ApiModelProperty("设备ID")
    private Long deviceId;

    @ApiModelProperty("设备名称")
    private String deviceName;

    /**
     * Kept as text, so any numeric comparison requires parsing by the caller.
     */
    @ApiModelProperty("液位阈值")
    private String levelThresholdValue;

    /**
     * Integer, not boolean: 0 means enabled, 1 disabled, null unset.
     */
    @ApiModelProperty("状态 0启用 1停用")
    private Integer isOpenAlarm;
}
