/*
 * Maps one row of hs_water_level_station for MyBatis-Plus: a level gauge with its sensor type,
 * owning and linked wells, contacts, location, install height, two alert values, latest reading,
 * online state and map point, with Lombok accessors. Every field names its column explicitly.
 * createTime is filled on insert, and deleted makes deletes soft.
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
 * 液位站点
 */
@Data
@TableName("hs_water_level_station")
@ApiModel(value = "HsWaterLevelStation对象", description = "液位站点")
public class HsWaterLevelStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("名称")
    @TableField("name")
    private String name;

    /**
     * Swagger gives 1 ultrasonic and 2 pressure; nothing here checks the code.
     */
    @ApiModelProperty("类型 1超声波 2压力式")
    @TableField("type")
    private Integer type;

    /**
     * The owning and linked wells are held by code, not by id.
     */
    @ApiModelProperty("所属窨井编码")
    @TableField("belong_point_code")
    private String belongPointCode;

    @ApiModelProperty("关联窨井编码")
    @TableField("concat_point_code")
    private String concatPointCode;

    @ApiModelProperty("负责人")
    @TableField("duty_people")
    private String dutyPeople;

    @ApiModelProperty("联系方式")
    @TableField("phone")
    private String phone;

    @ApiModelProperty("地址")
    @TableField("location")
    private String location;

    @ApiModelProperty("经度")
    @TableField("x")
    private String x;

    @ApiModelProperty("纬度")
    @TableField("y")
    private String y;

    /**
     * Install height is text and needs parsing before use with level readings.
     */
    @ApiModelProperty("安装高度")
    @TableField("install_height")
    private String installHeight;

    /**
     * The alert value and the overflow value are separate text thresholds, and nothing here sets
     * an order between them.
     */
    @ApiModelProperty("预警阈值")
    @TableField("alarm_value")
    private String alarmValue;

    @ApiModelProperty("满溢预警值")
    @TableField("overflow_value")
    private String overflowValue;

    /**
     * lastLevelTime and lastWaterLevel describe the latest reading and should be written together.
     */
    @ApiModelProperty("最后时间")
    @TableField("last_level_time")
    private LocalDateTime lastLevelTime;

    @ApiModelProperty("最后液位值")
    @TableField("last_water_level")
    private String lastWaterLevel;

    /**
     * Per Swagger, false means online and true means offline.
     */
    @ApiModelProperty("是否离线 false在线 true离线")
    @TableField("is_online")
    private Boolean isOnline;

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
