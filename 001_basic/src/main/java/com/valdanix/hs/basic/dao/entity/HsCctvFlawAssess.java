/*
 * Maps one row of hs_cctv_flaw_assess: a segment's assessment within an inspection report, split
 * into two parallel groups, structural and functional. Each group has an average, a maximum, a
 * grade, a density, an index and an overall verdict. Per their annotations, the structural index
 * is for repair and the functional one is for maintenance.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 缺陷评估表
 */
@Data
@TableName("hs_cctv_flaw_assess")
@ApiModel(value = "HsCctvFlawAssess对象", description = "缺陷评估表")
public class HsCctvFlawAssess implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("检测报告ID")
    private Integer infoId;

    @ApiModelProperty("管段编码")
    private String lineCode;

    @ApiModelProperty("管段类型")
    private String netType;

    @ApiModelProperty("cctv管段编码")
    private String cctvLineCode;

    @ApiModelProperty("管径")
    private String ds;

    @ApiModelProperty("材质")
    private String texture;

    @ApiModelProperty("长度")
    private String lineLength;

    @ApiModelProperty("起点埋深")
    private String startDeep;

    @ApiModelProperty("终点埋深")
    private String endDeep;

    /**
     * Every score in both groups is a String here, so Java code must parse it before doing any
     * arithmetic.
     */
    @ApiModelProperty("结构性平均值")
    private String constructionAvg;

    @ApiModelProperty("结构性最大值")
    private String constructionMax;

    @ApiModelProperty("结构性缺陷等级")
    private String constructionLevel;

    @ApiModelProperty("结构性缺陷密度")
    private String constructionDensity;

    @ApiModelProperty("结构性修复指数")
    private String constructionRepair;

    @ApiModelProperty("结构性综合评价")
    private String constructionAssess;

    @ApiModelProperty("功能性平均值")
    private String functionAvg;

    @ApiModelProperty("功能性最大值")
    private String functionMax;

    @ApiModelProperty("功能性缺陷等级")
    private String functionLevel;

    @ApiModelProperty("功能性密度")
    private String functionDensity;

    @ApiModelProperty("功能性养护指数")
    private String functionRepair;

    @ApiModelProperty("功能性综合评价")
    private String functionAssess;

    @ApiModelProperty("检测报告结束时间")
    private LocalDateTime monitorEndTime;
}
