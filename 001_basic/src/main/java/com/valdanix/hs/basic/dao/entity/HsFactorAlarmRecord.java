/*
 * Maps one row of hs_factor_alarm_record, an alarm raised when a station factor's reading crossed
 * its alert value, for MyBatis-Plus. Lombok generates the getters, setters, equals, hashCode and
 * toString, and the Swagger annotations only document the API model. Every column is named
 * explicitly, so renaming a field does not change its column.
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
 * 因子报警记录
 */
@Data
@TableName("hs_factor_alarm_record")
@ApiModel(value = "HsFactorAlarmRecord对象", description = "因子报警记录")
public class HsFactorAlarmRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id by auto-increment, and MyBatis-Plus writes it back into the
     * object after insert, so leave it null when creating a record.
     */
    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("预警周期id")
    @TableField("alarm_cycle_id")
    private Integer alarmCycleId;

    @ApiModelProperty("站点id")
    @TableField("station_id")
    private Integer stationId;

    @ApiModelProperty("站点名称")
    @TableField("station_name")
    private String stationName;

    /**
     * Swagger lists 1 level, 2 flow and 3 rain; the column is a plain Integer and nothing here
     * rejects other codes.
     */
    @ApiModelProperty("站点类型 1液位 2流量 3雨量")
    @TableField("station_type")
    private Integer stationType;

    @ApiModelProperty("因子名称")
    @TableField("factor_name")
    private String factorName;

    @ApiModelProperty("因子单位")
    @TableField("factor_unit")
    private String factorUnit;

    /**
     * The alert value and the measured value are both text, so comparing them needs both parsed to
     * numbers first.
     */
    @ApiModelProperty("因子警戒值")
    @TableField("factor_alarm_value")
    private String factorAlarmValue;

    @ApiModelProperty("因子实际值")
    @TableField("factor_data_value")
    private String factorDataValue;

    @ApiModelProperty("因子预警类型")
    @TableField("factor_alarm_type")
    private Integer factorAlarmType;

    @ApiModelProperty("因子预警类型名称")
    @TableField("factor_alarm_type_name")
    private String factorAlarmTypeName;

    @ApiModelProperty("因子数据时间")
    @TableField("factor_data_time")
    private LocalDateTime factorDataTime;

    /**
     * Sits beside factorDataTime, and nothing here derives one from the other, so the writer must
     * set both.
     */
    @ApiModelProperty("因子数据时间戳")
    @TableField("factor_data_time_long")
    private Long factorDataTimeLong;

    @ApiModelProperty("预警内容")
    @TableField("alarm_content")
    private String alarmContent;

    /**
     * Swagger gives 1 for a manhole and 2 for a pipe segment; entityCode holds the code of that
     * object.
     */
    @ApiModelProperty("预警对象类型 1:窨井 2:管段")
    @TableField("entity_type")
    private Integer entityType;

    @ApiModelProperty("预警对象编号")
    @TableField("entity_code")
    private String entityCode;

    @ApiModelProperty("预警时间")
    @TableField("alarm_time")
    private LocalDateTime alarmTime;
}
