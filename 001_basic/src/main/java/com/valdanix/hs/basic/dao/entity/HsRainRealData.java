/*
 * Maps one row of hs_rain_real_data for MyBatis-Plus: one rainfall reading for a station at a
 * given time, with Lombok accessors.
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
 * 降雨量实时数据
 */
@Data
@TableName("hs_rain_real_data")
@ApiModel(value = "HsRainRealData对象", description = "降雨量实时数据")
public class HsRainRealData implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Holds the station id as a plain Integer; no foreign key is declared here.
     */
    @ApiModelProperty("站点id")
    @TableField("station_id")
    private Integer stationId;

    /**
     * Rainfall is text, so sums or maximums need each value parsed first.
     */
    @ApiModelProperty("降雨量")
    @TableField("rain_level")
    private String rainLevel;

    @ApiModelProperty("数据时间")
    @TableField("data_time")
    private LocalDateTime dataTime;

    /**
     * Sits beside dataTime, and nothing here derives one from the other, so the writer must set
     * both.
     */
    @ApiModelProperty("数据时间戳")
    @TableField("data_time_long")
    private Long dataTimeLong;
}
