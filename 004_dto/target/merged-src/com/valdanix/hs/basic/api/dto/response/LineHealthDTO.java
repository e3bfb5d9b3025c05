package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LineHealthDTO {

    @ApiModelProperty("编号")
    private String code;

    @ApiModelProperty("材质")
    private String lineTexture;

    @ApiModelProperty("管径")
    private String ds;

    @ApiModelProperty("管龄")
    private Integer lineAge;

    @ApiModelProperty("管段充溢度预警阈值")
    private String fullThresholdValue;

    @ApiModelProperty("最后充溢度值")
    private String lastFull;
}
