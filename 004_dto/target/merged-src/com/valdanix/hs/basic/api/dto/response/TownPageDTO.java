package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TownPageDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("镇街名称")
    private String townName;

    @ApiModelProperty("负责人")
    private String dutyPeople;

    @ApiModelProperty("负责人电话")
    private String dutyPeoplePhone;

    @ApiModelProperty("片区ID ")
    private Integer districtId;

    @ApiModelProperty("片区名称")
    private String districtName;

    @ApiModelProperty("地址")
    private String townAddress;

}
