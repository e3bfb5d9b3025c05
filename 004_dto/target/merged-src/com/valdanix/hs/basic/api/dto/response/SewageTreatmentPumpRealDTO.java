package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(of = {"time", "onePumpFlowTotal", "twoPumpFlowTotal", "threePumpFlowTotal", "fourPumpFlowTotal"})
public class SewageTreatmentPumpRealDTO {
    @ApiModelProperty("时间")
    private Long    time;
    @ApiModelProperty("1号泵出口流量累计")
    private String onePumpFlowTotal;
    @ApiModelProperty("2号泵出口流量累计")
    private String twoPumpFlowTotal;
    @ApiModelProperty("3号泵出口流量累计")
    private String threePumpFlowTotal;
    @ApiModelProperty("4号泵出口流量累计")
    private String fourPumpFlowTotal;
}
