package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 水质数据dto
 */
@Data
public class WaterQualityRealDTO {
    @ApiModelProperty("时间")
    private Long time;
    @ApiModelProperty("氨氮")
    private String nh;
    @ApiModelProperty("总磷")
    private String p;
    @ApiModelProperty("COD")
    private String cod;
    @ApiModelProperty("pH")
    private String ph;
}
