/*
 * Maps one row of hs_water_flow_station for MyBatis-Plus: a flow meter with its owning well and
 * segment, a linked segment, contacts, location, flow alert value, latest readings, online state
 * and map point, with Lombok accessors. Every field names its column explicitly. createTime is
 * filled on insert, and deleted makes deletes soft.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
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
 * 流量站点
 */
@Data
@TableName("hs_water_flow_station")
@ApiModel(value = "HsWaterFlowStation对象", description = "流量站点")
public class HsWaterFlowStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("编码")
    @TableField("code")
    private String code;

    @ApiModelProperty("名称")
    @TableField("name")
    private String name;

    /**
     * The owning well and owning segment are held by code, not by id.
     */
    @ApiModelProperty("所属窨井编码")
    @TableField("belong_point_code")
    private String belongPointCode;

    @ApiModelProperty("所属管线编码")
    @TableField("belong_line_code")
    private String belongLineCode;

    /**
     * The linked segment code is kept apart from belongLineCode, as plain text.
     */
    @ApiModelProperty("关联管线编码")
    @TableField("concat_line_code")
    private String concatLineCode;

    @ApiModelProperty("负责人")
    @TableField("duty_people")
    private String dutyPeople;

    @ApiModelProperty("联系方式")
    @TableField("phone")
    private String phone;

    @ApiModelProperty("地址")
    @TableField("location")
    private String location;

    /**
     * Longitude and latitude are text and need parsing before any calculation.
     */
    @ApiModelProperty("经度")
    @TableField("x")
    private String x;

    @ApiModelProperty("纬度")
    @TableField("y")
    private String y;

    /**
     * The alert value is text, like lastFlow, so comparing them needs both parsed to numbers.
     */
    @ApiModelProperty("流量预警值")
    @TableField("flow_alarm_value")
    private String flowAlarmValue;

    /**
     * The last time, flow, speed and level together describe the latest reading; nothing here
     * updates them as a unit, so a writer that refreshes one should refresh all four.
     */
    @ApiModelProperty("最后数据时间")
    @TableField("last_data_time")
    private LocalDateTime lastDataTime;

    @ApiModelProperty("最后流量")
    @TableField("last_flow")
    private String lastFlow;

    @ApiModelProperty("最后流速")
    @TableField("last_speed")
    private String lastSpeed;

    @ApiModelProperty("最后液位")
    @TableField("last_water_level")
    private String lastWaterLevel;

    /**
     * Per Swagger, false means online and true means offline.
     */
    @ApiModelProperty("是否离线 false在线 true离线")
    @TableField("is_online")
    private Boolean isOnline;

    /**
     * Sort key for listing stations; nothing here makes it unique.
     */
    @ApiModelProperty("排序")
    @TableField("order_field")
    private Integer orderField;

    @ApiModelProperty("gis点id")
    @TableField("gis_id")
    private Integer gisId;

    @ApiModelProperty("备注")
    @TableField("remark")
    private String remark;

    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
