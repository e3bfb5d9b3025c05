/*
 * Request body that starts executing a task from a given start position.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 开始执行任务DTO
 */
@Data
@ApiModel(value = "ExecutorRecordStartDTO", description = "开始执行任务DTO")
public class ExecutorRecordStartDTO {

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "任务类型", required = true)
    @NotNull(message = "任务类型不能为空")
    private Integer type;

    @ApiModelProperty(value = "执行目标id")
    private Integer targetId;

    /**
     * hidden = true keeps executorId out of the docs; per its description, the server fills it
     * from the logged-in user.
     */
    @ApiModelProperty(value = "执行人id（由服务端取当前登录用户）", hidden = true)
    private Integer executorId;

    @ApiModelProperty(value = "开始点经度", required = true)
    @NotNull(message = "经度不能为空")
    private Double longitude;

    @ApiModelProperty(value = "开始点纬度", required = true)
    @NotNull(message = "纬度不能为空")
    private Double latitude;
}
