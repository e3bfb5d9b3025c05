/*
 * The latest reading of a monitored value, with its time, a status code of 1 for normal or 2 for
 * alarm, and the alarm value as a string.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class RealStatusDTO {

    @ApiModelProperty(value = "实时值")
    private String value;

    @ApiModelProperty(value = "最后时间")
    private LocalDateTime lastTime;

    @ApiModelProperty(value = "状态 1正常 2报警")
    private Integer status;

    @ApiModelProperty(value = "报警值")
    private String alarmValue;
}
