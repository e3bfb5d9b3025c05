package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Boxed fields stay null when a value is absent, so callers must check them before unboxing.
 */
@Data
public class AreaInfoDTO {
    @ApiModelProperty("编号")
    private Integer id;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("日供水量")
    private Integer dayOutPutWater;
    @ApiModelProperty("日排水量")
    private Integer dayDisplacement;
    @ApiModelProperty("产污系数")
    private Double theProductionFacto;
    @ApiModelProperty("污水COD浓度")
    private Double realCod;
    @ApiModelProperty("雨水电导率")
    private Double rainDdl;
    /**
     * Time is plain text, so no date format is checked here.
     */
    @ApiModelProperty("时间")
    private String time;
}
