package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class BindStationStateDTO {

    @ApiModelProperty("在线窨井编号")
    List<String> inLineList;

    @ApiModelProperty("离线窨井编号")
    List<String> offLineList;
}
