package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InfiltrationDTO {

    @ApiModelProperty("液位")
    private String waterLevel;

    @ApiModelProperty("旱季液位")
    private String dryWaterLevel;

    @ApiModelProperty("流量")
    private String waterFlow;

    @ApiModelProperty("旱季流量")
    private String dryWaterFlow;

    @ApiModelProperty("降雨量")
    private String rainCapacity;

    @ApiModelProperty("电导率")
    private String ddl;

    @ApiModelProperty("旱季电导率")
    private String dryDdl;

    @ApiModelProperty("时间")
    private String time;

}
