package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
@ApiModel(value = "数据")
public class CureDTO {

    @ApiModelProperty("时间")
    private List<LocalDateTime> localTimes;

    @ApiModelProperty("时间戳")
    private List<Long> longTimes;

    @ApiModelProperty("值")
    private List<String> values;

    @ApiModelProperty("黄海标高值")
    private List<String> huangs;

    @ApiModelProperty("绝对液位")
    private List<String> absLevels;

    @ApiModelProperty("液位预警值")
    private List<String> levelAlarmValue;

    @ApiModelProperty("满溢预警值")
    private List<String> fullAlarmValue;

    @ApiModelProperty("氨氮值")
    private List<String> nhValue;

    @ApiModelProperty("磷值")
    private List<String> pValue;

    @ApiModelProperty("cod值")
    private List<String> codValue;

    @ApiModelProperty("ph值")
    private List<String> phValue;

    @ApiModelProperty("氨氮预警下限")
    private List<String> nhLowerLimit;

    @ApiModelProperty("氨氮预警上限")
    private List<String> nhUpperLimit;

    @ApiModelProperty("总磷预警下限")
    private List<String> pLowerLimit;

    @ApiModelProperty("总磷预警上限")
    private List<String> pUpperLimit;

    @ApiModelProperty("cod预警下限")
    private List<String> codLowerLimit;

    @ApiModelProperty("cod预警上限")
    private List<String> codUpperLimit;

    @ApiModelProperty("ph预警下限")
    private List<String> phLowerLimit;

    @ApiModelProperty("ph预警上限")
    private List<String> phUpperLimit;
}
