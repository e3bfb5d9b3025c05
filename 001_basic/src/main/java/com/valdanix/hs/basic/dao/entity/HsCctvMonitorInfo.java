/*
 * Maps one row of hs_cctv_monitor_info, the head record of a CCTV inspection report. It holds the
 * report code, inspecting body, project, the pipes covered, the inspection times and the
 * conclusion.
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
 * cctv监控信息主表
 */
@Data
@TableName("hs_cctv_monitor_info")
@ApiModel(value = "HsCctvMonitorInfo对象", description = "cctv监控信息主表")
public class HsCctvMonitorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("检测报告编号")
    private String code;

    @ApiModelProperty("检测机构")
    private String monitorDepartment;

    @ApiModelProperty("工程名称")
    private String projectName;

    @ApiModelProperty("工程地点")
    private String projectLocation;

    @ApiModelProperty("检测管段")
    private String pipeCode;

    @ApiModelProperty("管道类型")
    private String pipeType;

    @ApiModelProperty("管道直径")
    private String pipeDs;

    @ApiModelProperty("管道材质")
    private String pipeTexture;

    @ApiModelProperty("管道段数")
    private Integer pipeCount;

    @ApiModelProperty("管道长度")
    private String pipeLength;

    @ApiModelProperty("检测性质")
    private String monitorProperty;

    @ApiModelProperty("结论")
    private String result;

    @ApiModelProperty("检测开始时间")
    private LocalDateTime monitorStartTime;

    @ApiModelProperty("检测结束时间")
    private LocalDateTime monitorEndTime;
}
