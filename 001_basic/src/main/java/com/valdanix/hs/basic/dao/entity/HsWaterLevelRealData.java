/*
 * Maps one row of hs_water_level_real_data for MyBatis-Plus: one reading for a level station with
 * its measured, absolute and Huanghai levels, with Lombok accessors. No logic-delete flag is
 * declared, so generated deletes remove rows outright.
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
 * 液位实时数据
 */
@Data
@TableName("hs_water_level_real_data")
@ApiModel(value = "HsWaterLevelRealData对象", description = "液位实时数据")
public class HsWaterLevelRealData implements Serializable {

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
     * The three level variants are stored side by side as text, and nothing here derives one from
     * another.
     */
    @ApiModelProperty("液位")
    @TableField("water_level")
    private String waterLevel;

    @ApiModelProperty("绝对液位")
    @TableField("abs_level")
    private String absLevel;

    @ApiModelProperty("黄海标高")
    @TableField("huang_level")
    private String huangLevel;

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
