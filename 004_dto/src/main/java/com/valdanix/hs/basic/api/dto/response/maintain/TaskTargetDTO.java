/*
 * One target of a task, linking taskId to a target id with the target's name and type code.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 任务目标DTO
 */
@Data
@ApiModel(value = "TaskTargetDTO", description = "任务目标DTO")
public class TaskTargetDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "目标id")
    private Integer targetId;

    @ApiModelProperty(value = "目标名称")
    private String targetName;

    /**
     * This is a plain integer whose values are not defined in this class.
     */
    @ApiModelProperty(value = "目标类型")
    private Integer targetType;
}
