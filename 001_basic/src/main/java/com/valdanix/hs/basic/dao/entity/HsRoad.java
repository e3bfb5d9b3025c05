/*
 * Maps one row of hs_road for MyBatis-Plus: a road with its district, length and GIS polygon id,
 * with Lombok accessors.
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
 * 道路表
 */
@Data
@TableName("hs_road")
@ApiModel(value = "HsRoad对象", description = "道路表")
public class HsRoad implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("道路名")
    private String roadName;

    /**
     * District id as a plain Integer; HsTown carries a districtId of the same kind.
     */
    @ApiModelProperty("片区id")
    private Integer districtId;

    /**
     * Road length is text, so totals need each value parsed.
     */
    @ApiModelProperty("道路长度")
    private String roadLength;

    /**
     * Id of the road's polygon in the supermap 2D layer.
     */
    @ApiModelProperty("supermap二维面ID")
    private Integer gisId;

    /**
     * The MyBatis-Plus fill handler supplies this value on insert.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
