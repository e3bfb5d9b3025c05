/*
 * Maps one row of hs_health_value for MyBatis-Plus: a pipe segment's component scores and its
 * overall health value. No field names its column, so each column comes from MyBatis-Plus's
 * default camelCase to snake_case mapping, for example lineDsValue to line_ds_value.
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
 * 健康值表
 */
@Data
@TableName("hs_health_value")
@ApiModel(value = "HsHealthValue对象", description = "健康值表")
public class HsHealthValue implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Ties the scores to a segment by its code rather than by id, and nothing here declares the
     * code unique.
     */
    @ApiModelProperty("管段编号")
    private String lineCode;

    @ApiModelProperty("管径得分")
    private Double lineDsValue;

    @ApiModelProperty("材质得分")
    private Double lineTextureValue;

    @ApiModelProperty("管龄得分")
    private Double lineAgeValue;

    @ApiModelProperty("接口得分")
    private Double lineJiekouValue;

    @ApiModelProperty("基本状况值")
    private Double basicValue;

    @ApiModelProperty("社会影响值")
    private Double shehuiValue;

    @ApiModelProperty("结构值")
    private Double jiegouValue;

    @ApiModelProperty("功能值")
    private Double gongnengValue;

    @ApiModelProperty("实时数据值")
    private Double dataValue;

    @ApiModelProperty("巡查养护值")
    private Double xunValue;

    /**
     * Stored in its own column; nothing in this class computes it from the other scores.
     */
    @ApiModelProperty("健康度")
    private Double healthValue;
}
