/*
 * Maps one row of hs_road_a_line for MyBatis-Plus, linking one road id to one pipe segment code; a
 * road with several segments needs several rows.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 道路管段关联表
 */
@Data
@TableName("hs_road_a_line")
@ApiModel(value = "HsRoadALine对象", description = "道路管段关联表")
public class HsRoadALine implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("道路id")
    private Integer roadId;

    /**
     * Refers to the segment by code, and nothing here stops the same road and code pair from being
     * stored twice.
     */
    @ApiModelProperty("管段编号")
    private String lineCode;
}
