/*
 * One track point uploaded during an execution record, tying a position and a running distance to
 * the record id.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 巡查点位上传DTO
 */
@Data
@ApiModel(value = "PointUploadDTO", description = "巡查点位上传DTO")
public class PointUploadDTO {

    @ApiModelProperty(value = "执行记录id", required = true)
    @NotNull(message = "执行记录id不能为空")
    private Integer recordId;

    @ApiModelProperty(value = "经度", required = true)
    @NotNull(message = "经度不能为空")
    private Double longitude;

    @ApiModelProperty(value = "纬度", required = true)
    @NotNull(message = "纬度不能为空")
    private Double latitude;

    /**
     * A running total in metres, not the step since the previous point; e.g. uploads of 300.0 then
     * 450.0 mean 150 m was covered in between.
     */
    @ApiModelProperty(value = "累计里程(米)", required = true)
    @NotNull(message = "里程不能为空")
    private Double distance;
}
