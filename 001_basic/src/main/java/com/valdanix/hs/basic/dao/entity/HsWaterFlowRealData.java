/*
 * Maps one row of hs_water_flow_real_data for MyBatis-Plus: one flow, speed and level reading for
 * a flow station, with Lombok accessors and soft deletion through is_deleted.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 流量实时数据
 */
@Data
@TableName("hs_water_flow_real_data")
@ApiModel(value = "HsWaterFlowRealData对象", description = "流量实时数据")
public class HsWaterFlowRealData implements Serializable {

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
     * Flow, speed and level are text, so comparing flow with a station's flowAlarmValue needs both
     * parsed to numbers.
     */
    @ApiModelProperty("流量")
    @TableField("flow")
    private String flow;

    @ApiModelProperty("流速")
    @TableField("speed")
    private String speed;

    @ApiModelProperty("液位")
    @TableField("water_level")
    private String waterLevel;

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

    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
