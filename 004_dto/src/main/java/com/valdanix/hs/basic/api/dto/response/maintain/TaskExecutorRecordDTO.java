/*
 * A read model for one execution of a task. It holds identity, the task and target, the executor
 * both as flat fields and as a nested user, timing, distance and track, the result, attachments
 * and reported events.
 */
package com.valdanix.hs.basic.api.dto.response.maintain;

import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务执行记录DTO
 */
@Data
@ApiModel(value = "TaskExecutorRecordDTO", description = "任务执行记录DTO")
public class TaskExecutorRecordDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "任务类型")
    private Integer type;

    @ApiModelProperty(value = "状态：0-执行中，1-已结束")
    private Integer status;

    @ApiModelProperty(value = "执行目标id")
    private Integer targetId;

    @ApiModelProperty(value = "执行目标名称")
    private String targetName;

    @ApiModelProperty(value = "执行人id")
    private Integer executorId;

    @ApiModelProperty(value = "执行人姓名")
    private String executorName;

    @ApiModelProperty(value = "执行人联系方式")
    private String executorContact;

    @ApiModelProperty(value = "执行人部门id")
    private Integer executeOrganizationId;

    @ApiModelProperty(value = "执行单位名称")
    private String executeOrganization;

    /**
     * This nested object repeats executorId, executorName and executorContact; nothing in this
     * class keeps the nested and flat copies in step.
     */
    @ApiModelProperty(value = "执行人")
    private SysUserDTO executor;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    /**
     * Measured in seconds; e.g. a record from 09:00:00 to 09:30:00 gives 1800.
     */
    @ApiModelProperty(value = "时长(秒)")
    private Integer duration;

    /**
     * Measured in kilometres here, while PointUploadDTO and ExecutorRecordEndDTO send metres;
     * 1250.0 m uploaded corresponds to 1.25 here.
     */
    @ApiModelProperty(value = "里程(km)")
    private Double distance;

    /**
     * The track text puts a comma between longitude and latitude and a | between points, e.g.
     * "120.1,30.2|120.3,30.4".
     */
    @ApiModelProperty(value = "轨迹，格式 经度,纬度|经度,纬度")
    private String track;

    /**
     * The array form of track: for that example it is {{120.1,30.2},{120.3,30.4}}, longitude first
     * in each pair; this class does not convert between the two forms.
     */
    @ApiModelProperty(value = "轨迹数组")
    private Double[][] trackArray;

    @ApiModelProperty(value = "最新位置")
    private String lastPosition;

    @ApiModelProperty(value = "地点")
    private String address;

    @ApiModelProperty(value = "执行结果")
    private String executeResult;

    /**
     * This is an Integer flag, not a Boolean, and its values are not defined here.
     */
    @ApiModelProperty(value = "是否自动结束")
    private Integer autoClose;

    @ApiModelProperty(value = "附件id，逗号分隔")
    private String fileId;

    /**
     * fileNum and eventNum are counts held apart from the files and event lists, which may not be
     * filled.
     */
    @ApiModelProperty(value = "附件数量")
    private Integer fileNum;

    @ApiModelProperty(value = "附件")
    private List<HsFileDTO> files;

    @ApiModelProperty(value = "上报事件数")
    private Integer eventNum;

    /**
     * Starts as an empty ArrayList rather than null.
     */
    @ApiModelProperty(value = "上报事件")
    private List<EventDTO> event = new ArrayList<>();
}
