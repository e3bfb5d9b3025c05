/*
 * Town search request that inherits page size, page number and sort columns from SearchBase and
 * adds optional district, town-name and person-in-charge criteria.
 */
package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TownRequest extends SearchBase {


    /**
     * 片区id ID
     */
    @ApiModelProperty(value = "片区ID")
    private Long districtId;

    /**
     * 镇街名称
     */
    @ApiModelProperty(value = "镇街名称")
    private String townName;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人")
    private String dutyPeople;
}
