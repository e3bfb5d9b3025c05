package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvYwMixDTO {
    private Integer id;

    @ApiModelProperty(value = "管段编号")
    private String lineCode;

    @ApiModelProperty(value = "污水管径")
    private String ds;

    @ApiModelProperty(value = "报告id")
    private Integer infoId;

    @ApiModelProperty(value = "管井性质 WS/YS")
    private String pipeWellType;

    @ApiModelProperty(value = "接入雨水管井")
    private String yuPointCode;

    @ApiModelProperty(value = "描述")
    private String describe;

    @ApiModelProperty(value = "备注")
    private String remark;
}
