/*
 * Asks for a comparison of device factors over one time window. Both bounds are epoch-millisecond
 * timestamps, and each compared factor is one ContrastDTO.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FactorContrastDTO {

    @ApiModelProperty(value = "开始时间（毫秒时间戳）")
    private Long startTime;

    @ApiModelProperty(value = "结束时间（毫秒时间戳）")
    private Long endTime;

    @ApiModelProperty(value = "对比的设备因子")
    private List<ContrastDTO> dtos;
}
