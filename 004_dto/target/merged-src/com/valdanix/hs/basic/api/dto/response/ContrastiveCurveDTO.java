package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ContrastiveCurveDTO {
    @ApiModelProperty(value = "时间戳")
    private List<Long> times;
    @ApiModelProperty(value = "值对象")
    private List<FactorValuesDTO> factorValuesDTOS;
}
