package com.valdanix.hs.basic.api.dto.response.maintain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 巡查按片区统计DTO
 **/
@SuppressWarnings("unused")
@Accessors(chain = true)
@Data
@ApiModel(value = "InspectCountByDistrictDTO", description = "巡查按片区统计DTO")
public class InspectCountByDistrictDTO {
    @ApiModelProperty(value = "片区名称")
    private List<String> districts;

    @ApiModelProperty(value = "巡查次数")
    private List<Integer> nums;

    @ApiModelProperty(value = "巡查里程")
    private List<BigDecimal> distances;

    @ApiModelProperty(value = "巡查时间")
    private List<Double> inspectTimes;

    @JsonIgnore
    @ApiModelProperty(value = "片区名称", hidden = true)
    private String district;

    @JsonIgnore
    @ApiModelProperty(value = "巡查次数", hidden = true)
    private Integer num;

    @JsonIgnore
    @ApiModelProperty(value = "巡查里程", hidden = true)
    private BigDecimal distance;

    @JsonIgnore
    @ApiModelProperty(value = "巡查时间", hidden = true)
    private Integer inspectTime;
}
