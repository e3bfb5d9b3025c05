package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ContrastDTO {
    @ApiModelProperty("设备类型 1：液位计 2：流量计 3：雨量站")
    private Integer type;

    @ApiModelProperty("设备ID")
    private Integer deviceId;

    @ApiModelProperty("因子名称 液位计：液位； 流量计：流量，流速； 雨量站：雨量")
    private String factorName;
}
