/*
 * Maps one row of hs_factor_alarm_cycle_record: one alarm episode for a measured factor at a
 * station, naming the station, the alarm type and the manhole or pipe segment concerned. Start and
 * end are each stored twice, as date-times and as Long timestamps, and the duration is stored as
 * text and as milliseconds.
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
 * 因子报警闭环
 */
@Data
@TableName("hs_factor_alarm_cycle_record")
@ApiModel(value = "HsFactorAlarmCycleRecord对象", description = "因子报警闭环")
public class HsFactorAlarmCycleRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("站点id")
    @TableField("station_id")
    private Integer stationId;

    @ApiModelProperty("站点名称")
    @TableField("station_name")
    private String stationName;

    @ApiModelProperty("站点类型 1液位 2流量 3雨量")
    @TableField("station_type")
    private Integer stationType;

    @ApiModelProperty("因子名称")
    @TableField("factor_name")
    private String factorName;

    @ApiModelProperty("预警类型")
    @TableField("alarm_type")
    private Integer alarmType;

    @ApiModelProperty("预警类型名称")
    @TableField("alarm_type_name")
    private String alarmTypeName;

    @ApiModelProperty("预警对象类型 1:窨井 2:管段")
    @TableField("entity_type")
    private Integer entityType;

    @ApiModelProperty("预警对象编号")
    @TableField("entity_code")
    private String entityCode;

    @ApiModelProperty("开始时间")
    @TableField("start_time")
    private LocalDateTime startTime;

    @ApiModelProperty("开始时间戳")
    @TableField("start_time_long")
    private Long startTimeLong;

    @ApiModelProperty("结束时间")
    @TableField("end_time")
    private LocalDateTime endTime;

    @ApiModelProperty("结束时间戳")
    @TableField("end_time_long")
    private Long endTimeLong;

    @ApiModelProperty("持续时长")
    @TableField("continue_time")
    private String continueTime;

    @ApiModelProperty("持续时长(毫秒)")
    @TableField("continue_time_long")
    private Long continueTimeLong;
}
