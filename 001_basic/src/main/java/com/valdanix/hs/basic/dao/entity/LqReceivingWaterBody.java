/*
 * Maps one row of lq_receiving_water_body, a lake or river that takes discharge, to a MyBatis-Plus
 * entity. It holds storage volume, surface area, water levels, reach length, bed elevations at
 * both ends and flow direction. Outlets and treatment plants refer to these rows by code. Deletes
 * are logical.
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

import lombok.Data;

/**
 * 受纳水体
 */
@Data
@TableName("lq_receiving_water_body")
@ApiModel(value = "LqReceivingWaterBody对象", description = "受纳水体")
public class LqReceivingWaterBody implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Other entities match this value through their riverCode strings.
     */
    @ApiModelProperty("编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("受纳水体名称")
    @TableField("name")
    private String name;

    /**
     * Stored as an integer: per the column text, 1 is a lake and 2 is a river.
     */
    @ApiModelProperty("类型(1.湖泊 2.河流)")
    @TableField("type")
    private Integer type;

    /**
     * Integer id of the matching map feature, kept apart from the primary key.
     */
    @ApiModelProperty("gisId")
    @TableField("gis_id")
    private Integer gisId;

    @ApiModelProperty("调蓄容积(m3)")
    @TableField("regulatio_volume")
    private String regulatioVolume;

    @ApiModelProperty("水面面积")
    @TableField("area")
    private String area;

    @ApiModelProperty("常水位(m)")
    @TableField("normal_water_level")
    private String normalWaterLevel;

    @ApiModelProperty("警戒水位(m)")
    @TableField("warn_level")
    private String warnLevel;

    @ApiModelProperty("河段长度")
    @TableField("length")
    private String length;

    /**
     * Start and end bed elevations are text. A drop such as "3.2" to "2.7" gives 0.5 m only after
     * both are parsed.
     */
    @ApiModelProperty("起点河底标高(m)")
    @TableField("river_bottom_elevation_start")
    private String riverBottomElevationStart;

    @ApiModelProperty("终点河底标高(m)")
    @TableField("river_bottom_elevation_end")
    private String riverBottomElevationEnd;

    @ApiModelProperty("流向")
    @TableField("flow_to")
    private String flowTo;

    /**
     * Id of the associated pipe point.
     */
    @ApiModelProperty("关联管点id")
    @TableField("point_id")
    private Integer pointId;

    /**
     * Logical delete column: MyBatis-Plus removes become flag updates, and flagged rows drop out
     * of its queries.
     */
    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
