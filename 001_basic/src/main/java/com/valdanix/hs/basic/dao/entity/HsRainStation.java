/*
 * Maps one row of hs_rain_station for MyBatis-Plus: a rain gauge with its code, name, online
 * state, display order and map point, with Lombok accessors.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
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
 * 降雨量站点
 */
@Data
@TableName("hs_rain_station")
@ApiModel(value = "HsRainStation对象", description = "降雨量站点")
public class HsRainStation implements Serializable {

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
     * Per Swagger, false means online and true means offline.
     */
    @ApiModelProperty("是否离线 false在线 true离线")
    @TableField("is_online")
    private Boolean isOnline;

    /**
     * Sort key for listing stations; nothing here makes it unique, so stations with equal values
     * have no fixed order between them.
     */
    @ApiModelProperty("排序")
    @TableField("order_field")
    private Integer orderField;

    /**
     * Id of the station's point on the GIS map.
     */
    @ApiModelProperty("gis点id")
    @TableField("gis_id")
    private Integer gisId;

    /**
     * The MyBatis-Plus fill handler supplies this value on insert.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
