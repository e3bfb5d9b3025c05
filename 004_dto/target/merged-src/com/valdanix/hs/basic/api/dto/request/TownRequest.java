package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class TownRequest extends SearchBase {

    @ApiModelProperty(value = "片区ID")
    private Integer districtId;

    @ApiModelProperty(value = "镇街名称")
    private String townName;

    @ApiModelProperty(value = "负责人")
    private String dutyPeople;
}
