package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 巡查概览统计DTO
 **/
@SuppressWarnings("unused")
@Accessors(chain = true)
@Data
@ApiModel(value = "InspectOverviewDTO", description = "巡查概览统计DTO")
public class InspectOverviewDTO {

    @ApiModelProperty(value = "巡查数量")
    private Integer inspectNum;

    @ApiModelProperty(value = "巡查里程数(单位/km)")
    private BigDecimal distance;

    @ApiModelProperty(value = "上报事件数")
    private Integer eventNum;

    @ApiModelProperty(value = "巡查时间(单位/秒)")
    private Integer inspectTime;

    @ApiModelProperty(value = "巡查覆盖率")
    private Double coverRate;

}
