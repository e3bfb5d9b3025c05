/*
 * Holds curve data as separate lists: times as LocalDateTime and as Long timestamps, plus values,
 * Yellow Sea elevation values and absolute levels as strings, with Lombok-generated accessors.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class CureDTO {
    @ApiModelProperty(value = "时间")
    private List<LocalDateTime> localTimes;
    @ApiModelProperty(value = "时间戳")
    private List<Long> longTimes;
    @ApiModelProperty(value = "值")
    private List<String> values;
    @ApiModelProperty(value = "黄海标高值")
    private List<String> huangs;
    @ApiModelProperty(value = "绝对液位")
    private List<String> absLevels;
}
