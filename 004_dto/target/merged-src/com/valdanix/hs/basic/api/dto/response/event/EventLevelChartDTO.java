package com.valdanix.hs.basic.api.dto.response.event;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.time.LocalDate;
import java.util.List;

/**
 * @Description: 事件等级统计图表DTO
 **/
@SuppressWarnings("unused")
@Accessors(chain = true)
@Data
@ApiModel(value = "EventLevelChartDTO", description = "事件等级统计图表DTO")
public class EventLevelChartDTO {

    @ApiModelProperty(value = "一般")
    private List<Integer> generalNums;

    @ApiModelProperty(value = "紧急")
    private List<Integer> urgentNums;

    @ApiModelProperty(value = "时间")
    private List<LocalDate> times;

    @ApiModelProperty(value = "一般", hidden = true)
    private Integer generalNum;

    @ApiModelProperty(value = "紧急", hidden = true)
    private Integer urgentNum;

    @ApiModelProperty(value = "时间", hidden = true)
    private LocalDate time;

}
