package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AppLineRequestDTO extends SearchBase {
    @ApiModelProperty("编号/所属道路")
    private String code;
    @ApiModelProperty("管网性质：WS/YS")
    private String netType;
    @ApiModelProperty("埋设方式：直埋,矩形管沟,圆形管沟,拱形管沟,人防,套管,小桶管")
    private String layWay;
}
