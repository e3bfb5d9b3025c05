/*
 * Holds the filter for task execution records: a time window and a list of task types. The window
 * is bound from request parameters in yyyy-MM-dd HH:mm:ss form. It also carries district ids and
 * an executor id, both hidden from the Swagger docs.
 */
package com.valdanix.hs.basic.api.dto.request.maintain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 任务执行记录查询条件
 */
@Data
public class TaskExecuteRecordQueryDTO {

    @ApiModelProperty("开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime start;

    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime end;

    @ApiModelProperty("任务类型")
    private List<Integer> types;

    /**
     * Hiding only affects the docs, so a request can still bind this list.
     */
    @ApiModelProperty(value = "片区id", hidden = true)
    private List<Integer> districtIdList;

    @ApiModelProperty(value = "执行人id", hidden = true)
    private Integer userId;
}
