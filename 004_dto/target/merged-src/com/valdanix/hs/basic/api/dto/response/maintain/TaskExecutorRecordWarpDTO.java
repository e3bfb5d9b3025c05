package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @description: 任务执行包装DTO
 */
@ApiModel(value = "TaskExecutorRecordWarpDTO", description = "任务执行包装DTO")
@Data
@Accessors(chain = true)
public class TaskExecutorRecordWarpDTO {
    @ApiModelProperty("已完成数量")
    private Integer endNum;
    @ApiModelProperty("未完成数量")
    private Integer executingNum;
    @ApiModelProperty("巡查记录")
    List<TaskExecutorRecordDTO> records;
}
