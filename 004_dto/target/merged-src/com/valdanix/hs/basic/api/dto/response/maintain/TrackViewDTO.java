package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class TrackViewDTO {

    @ApiModelProperty(value = "行政片区ID")
    private Integer targetId;

    @ApiModelProperty(value = "行政片区名称")
    private String targetName;

    @ApiModelProperty(value = "事件数量")
    private Integer eventNum;

    @ApiModelProperty(value = "巡查频次")
    private Integer inspectionFrequency;

    @ApiModelProperty(value = "巡查长度")
    private Double inspectionLength;

    @ApiModelProperty(value = "轨迹数组集合")
    private List<Map<Integer,Double [][]>> trackArrayList;

}
