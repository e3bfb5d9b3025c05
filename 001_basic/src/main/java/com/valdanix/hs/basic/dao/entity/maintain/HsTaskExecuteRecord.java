/*
 * Maps one row of hs_task_execute_record, a single run of a maintenance task by one executor, to a
 * MyBatis-Plus entity. It holds timing, duration, distance, a GPS track, the latest position, the
 * result and attachments. Issues and inspected objects found in a run are stored in two link
 * tables keyed by this record's id. Audit times are filled on write, and there is no logical
 * delete.
 */
package com.valdanix.hs.basic.dao.entity.maintain;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@TableName("hs_task_execute_record")
@ApiModel(value = "HsTaskExecuteRecord对象", description = "任务执行记录表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTaskExecuteRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("记录编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("任务id")
    @TableField("task_id")
    private Integer taskId;

    @ApiModelProperty("任务类型")
    @TableField("type")
    private Integer type;

    /**
     * 0 while the run is executing and 1 once it has ended.
     */
    @ApiModelProperty("状态：0-执行中，1-已结束")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("巡检对象id")
    @TableField("target_id")
    private Integer targetId;

    @ApiModelProperty("执行人id")
    @TableField("executor_id")
    private Integer executorId;

    @ApiModelProperty("开始时间")
    @TableField("start_time")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    @TableField("end_time")
    private LocalDateTime endTime;

    /**
     * Stored in seconds and not derived here from startTime and endTime; for example, 08:00:00 to
     * 09:30:00 would be 5400.
     */
    @ApiModelProperty("时长（秒）")
    @TableField("duration")
    private Integer duration;

    /**
     * Distance travelled in kilometres, as a double.
     */
    @ApiModelProperty("里程（km）")
    @TableField("distance")
    private Double distance;

    /**
     * Points are "longitude,latitude" pairs joined by "|", for example "120.1,30.2|120.2,30.3".
     * Parsers must split on "|" first, then on ",".
     */
    @ApiModelProperty("轨迹：经度,纬度|经度,纬度…")
    @TableField("track")
    private String track;

    /**
     * A single "longitude,latitude" pair in the same form as one track point.
     */
    @ApiModelProperty("最新位置：经度,纬度")
    @TableField("last_position")
    private String lastPosition;

    @ApiModelProperty("地点")
    @TableField("address")
    private String address;

    @ApiModelProperty("执行结果")
    @TableField("execute_result")
    private String executeResult;

    /**
     * Several file ids joined by commas, for example "12,15", unlike the single Integer in
     * event_attachment.
     */
    @ApiModelProperty("附件id，逗号分隔")
    @TableField("file_id")
    private String fileId;

    /**
     * Set to 1 when the run was ended automatically on timeout.
     */
    @ApiModelProperty("是否超时自动结束：1-是")
    @TableField("auto_close")
    private Integer autoClose;

    /**
     * Filled by the MyBatis-Plus fill handler on insert; updateTime is also refilled on each
     * update.
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
