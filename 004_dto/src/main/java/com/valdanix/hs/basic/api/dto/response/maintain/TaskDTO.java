/*
 * A maintenance task with its name, type, status, validity window, related issue item, targets and
 * assigned executors.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 任务DTO
 */
@Data
@ApiModel(value = "TaskDTO", description = "任务DTO")
public class TaskDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "任务名称", required = true)
    @NotBlank(message = "任务名称不能为空")
    private String name;

    @ApiModelProperty(value = "任务类型", required = true)
    @NotNull(message = "任务类型不能为空")
    private Integer type;

    @ApiModelProperty(value = "任务状态")
    private Integer status;

    @ApiModelProperty(value = "问题项id")
    private Integer issueItemId;

    /**
     * The two validity bounds are independent: no check in this class keeps start before end, and
     * either may be null.
     */
    @ApiModelProperty(value = "有效期开始")
    private LocalDateTime effectiveTimeStart;

    @ApiModelProperty(value = "有效期结束")
    private LocalDateTime effectiveTimeEnd;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "任务目标", required = true)
    @NotEmpty(message = "任务目标不能为空")
    private List<TaskTargetDTO> target;

    /**
     * Executors are plain SysUserDTO entries and carry no validation here.
     */
    @ApiModelProperty(value = "执行人")
    private List<SysUserDTO> executor;
}
