/*
 * Request body that ends a running execution record, carrying the final position, total distance,
 * end time, result, attachment ids and the issue items found.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 结束执行任务DTO
 */
@Data
@ApiModel(value = "ExecutorRecordEndDTO", description = "结束执行任务DTO")
public class ExecutorRecordEndDTO {

    @ApiModelProperty(value = "执行记录id", required = true)
    @NotNull(message = "执行记录id不能为空")
    private Integer recordId;

    @ApiModelProperty(value = "结束点经度", required = true)
    @NotNull(message = "经度不能为空")
    private Double longitude;

    @ApiModelProperty(value = "结束点纬度", required = true)
    @NotNull(message = "纬度不能为空")
    private Double latitude;

    /**
     * This is the cumulative distance in metres for the whole record, not the last segment; e.g.
     * 1250.0 means 1.25 km.
     */
    @ApiModelProperty(value = "累计里程(米)", required = true)
    @NotNull(message = "里程不能为空")
    private Double distance;

    @ApiModelProperty(value = "结束时间", required = true)
    @NotNull(message = "结束时间不能为空")
    private LocalDateTime end;

    @ApiModelProperty(value = "执行结果")
    private String executeResult;

    /**
     * Attachment ids as one comma-separated string, e.g. "3,7".
     */
    @ApiModelProperty(value = "附件id，逗号分隔")
    private String fileId;

    @ApiModelProperty(value = "发现的问题项id")
    private List<Integer> issueItems;
}
