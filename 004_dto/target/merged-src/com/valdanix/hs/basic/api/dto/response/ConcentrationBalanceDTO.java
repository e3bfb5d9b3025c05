package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Limits and floors are not checked against each other or against the measured values.
 */
@Data
public class ConcentrationBalanceDTO {
    @ApiModelProperty("编号")
    private Integer id;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("实测cod")
    private Double realCod;
    @ApiModelProperty("实测电导率")
    private Double realDdl;
    @ApiModelProperty("cod上限")
    private Double codLimit;
    @ApiModelProperty("cod下限")
    private Double codFloor;
    @ApiModelProperty("电导率上限")
    private Double ddlLimit;
    @ApiModelProperty("电导率下限")
    private Double ddlFloor;
    /**
     * Time is plain text with no enforced format.
     */
    @ApiModelProperty("时间")
    private String time;
}
