package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LevelIntervalDTO {

    @ApiModelProperty("管段编号")
    private String code;

    @ApiModelProperty("管道类别")
    private String netType;

    @ApiModelProperty("水平净距")
    private String levelInterval;

    @ApiModelProperty("管径")
    private String ds;

}
