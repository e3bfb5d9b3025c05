/*
 * One ranking row of inspection totals, either for a road or for a district.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 巡查排名DTO（道路或片区）
 */
@Data
@ApiModel(value = "InspectRankDTO", description = "巡查排名DTO")
public class InspectRankDTO {

    @ApiModelProperty(value = "道路或片区名称")
    private String name;

    /**
     * Held as a BigDecimal in kilometres, whereas the upload and end DTOs send metres as Double;
     * e.g. 2500.0 m becomes 2.5 km.
     */
    @ApiModelProperty(value = "巡查里程(单位/km)")
    private BigDecimal distance;

    @ApiModelProperty(value = "巡查次数")
    private Integer times;
}
