/*
 * Maps one row of hs_device_alarm_cycle_record: one alarm episode of a monitoring device from
 * start to end, with its duration kept both as milliseconds and as text.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 设备报警闭环记录
 */
@Data
@TableName("hs_device_alarm_cycle_record")
@ApiModel(value = "HsDeviceAlarmCycleRecord对象", description = "设备报警闭环记录")
public class HsDeviceAlarmCycleRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("设备id")
    @TableField("entity_id")
    private Integer entityId;

    @ApiModelProperty("设备名称")
    @TableField("entity_name")
    private String entityName;

    @ApiModelProperty("设备类型 1液位站 2流量站")
    @TableField("entity_type")
    private Integer entityType;

    @ApiModelProperty("报警类型 1离线")
    @TableField("alarm_type")
    private Integer alarmType;

    @ApiModelProperty("开始时间")
    @TableField("start_time")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    @TableField("end_time")
    private LocalDateTime endTime;

    @ApiModelProperty("持续时长(毫秒)")
    @TableField("continue_time_long")
    private Long continueTimeLong;

    @ApiModelProperty("持续时长")
    @TableField("continue_time_str")
    private String continueTimeStr;
}
