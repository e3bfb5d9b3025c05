/*
 * Two parallel lists that together form an event-count trend.
 */
package com.valdanix.hs.basic.api.dto.response.event;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 事件数趋势DTO
 */
@Data
@ApiModel(value = "EventNumTrendDTO", description = "事件数趋势DTO")
public class EventNumTrendDTO {

    @ApiModelProperty("日期")
    private List<String> times;

    /**
     * Pairs with times by index: count.get(i) is the number of events for times.get(i), so the two
     * lists must have the same length.
     */
    @ApiModelProperty("事件数，与日期一一对应")
    private List<Integer> count;
}
