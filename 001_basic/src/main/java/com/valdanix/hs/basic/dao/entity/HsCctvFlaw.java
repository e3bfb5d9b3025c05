/*
 * Maps one row of hs_cctv_flaw: a pipe segment's defect record within an inspection report. It
 * pairs the network's segment code with the inspection's own segment code, along with the measured
 * size, depths and lengths.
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
 * 缺陷表
 */
@Data
@TableName("hs_cctv_flaw")
@ApiModel(value = "HsCctvFlaw对象", description = "缺陷表")
public class HsCctvFlaw implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("检测报告ID")
    private Integer infoId;

    @ApiModelProperty("管段编码")
    private String lineCode;

    @ApiModelProperty("cctv管段编码")
    private String cctvLineCode;

    /**
     * Diameter, length and depths are text, so a value like "1.2" stays exactly as given and any
     * arithmetic must parse it first.
     */
    @ApiModelProperty("cctv管段直径")
    private String ds;

    @ApiModelProperty("cctv管段材质")
    private String texture;

    @ApiModelProperty("cctv管段类型")
    private String netType;

    @ApiModelProperty("cctv管段长度")
    private String lineLength;

    @ApiModelProperty("cctv起点埋深")
    private String startDeep;

    @ApiModelProperty("cctv终点埋深")
    private String endDeep;

    @ApiModelProperty("cctv检测长度")
    private String lineMonitorLength;

    @ApiModelProperty("视频文件id")
    private Integer videoId;

    @ApiModelProperty("检测报告结束时间")
    private LocalDateTime monitorEndTime;
}
