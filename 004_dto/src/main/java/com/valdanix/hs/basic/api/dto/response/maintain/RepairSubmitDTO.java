/*
 * Request body that submits a finished repair in one call, with its start and end times, place,
 * result and attachments, instead of the separate start and end bodies used for patrols.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * 维修记录提交DTO
 */
@Data
@ApiModel(value = "RepairSubmitDTO", description = "维修记录提交DTO")
public class RepairSubmitDTO {

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    /**
     * Hidden from the docs; per its description, the server sets this to the pipe repair type.
     */
    @ApiModelProperty(value = "任务类型（由服务端设为管道维修）", hidden = true)
    private Integer type;

    @ApiModelProperty(value = "执行目标id")
    private Integer targetId;

    /**
     * Also hidden from the docs; per its description, the server takes this from the logged-in
     * user.
     */
    @ApiModelProperty(value = "执行人id（由服务端取当前登录用户）", hidden = true)
    private Integer executorId;

    @ApiModelProperty(value = "开始时间", required = true)
    @NotNull(message = "开始时间不能为空")
    private LocalDateTime start;

    @ApiModelProperty(value = "结束时间", required = true)
    @NotNull(message = "结束时间不能为空")
    private LocalDateTime end;

    @ApiModelProperty(value = "维修地点")
    private String address;

    @ApiModelProperty(value = "执行结果")
    private String executeResult;

    @ApiModelProperty(value = "附件id，逗号分隔")
    private String fileId;
}
