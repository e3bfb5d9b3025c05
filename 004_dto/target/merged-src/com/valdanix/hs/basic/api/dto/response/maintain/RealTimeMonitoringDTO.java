package com.valdanix.hs.basic.api.dto.response.maintain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class RealTimeMonitoringDTO {

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "行政片区ID")
    private Integer targetId;

    @ApiModelProperty(value = "行政片区名称")
    private String targetName;

    @ApiModelProperty(value = "执行单位（执行人所在部门的id）",hidden = true)
    @JsonIgnore
    private Long patrolUnitId;

    @ApiModelProperty(value = "巡养单位名称")
    private String patrolUnitName;

    @ApiModelProperty(value = "状态 0:未开始巡查 1：正在巡查")
    private Integer status;

    @ApiModelProperty(value = "轨迹数组")
    private Double[][] trackArray;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "最新经纬度（地图展示点位）")
    private String lastPosition;

}
