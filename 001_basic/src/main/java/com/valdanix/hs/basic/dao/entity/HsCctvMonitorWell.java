/*
 * Maps one row of hs_cctv_monitor_well, the inspection checklist for one manhole in a report. It
 * covers the cover, anti-fall net, frame, ladder, shaft, walls, channel and floor, plus the
 * problems found and the photos taken.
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
 * 井信息表
 */
@Data
@TableName("hs_cctv_monitor_well")
@ApiModel(value = "HsCctvMonitorWell对象", description = "井信息表")
public class HsCctvMonitorWell implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("报告ID")
    private Integer infoId;

    @ApiModelProperty("检查井井号")
    private String pointCode;

    @ApiModelProperty("井盖形状尺寸")
    private String wellFormSize;

    @ApiModelProperty("井盖材质")
    private String wellTexture;

    @ApiModelProperty("井盖位置")
    private String wellLocation;

    @ApiModelProperty("井盖是否混盖")
    private String mix;

    @ApiModelProperty("井盖下沉或突起")
    private String sink;

    @ApiModelProperty("井盖是否破损")
    private String damaged;

    @ApiModelProperty("井盖能否辨识")
    private String recognize;

    @ApiModelProperty("有无防坠网")
    private String prevent;

    @ApiModelProperty("防坠网是否完好")
    private String preventGood;

    @ApiModelProperty("井圈材质")
    private String wallingCribTexture;

    @ApiModelProperty("井圈是否破损")
    private String wallingDamaged;

    @ApiModelProperty("井圈井盖是否配套")
    private String wallingWell;

    @ApiModelProperty("井圈与井筒是否错位")
    private String wallingShaft;

    @ApiModelProperty("有无爬梯/爬梯有无缺损")
    private String ladder;

    @ApiModelProperty("井室（筒、身）类型")
    private String orderlyType;

    @ApiModelProperty("井室（筒、身）是否有明显倾斜")
    private String orderlySlant;

    @ApiModelProperty("内壁是否抹面（粉刷）")
    private String wallPlaster;

    @ApiModelProperty("内壁是否有明显裂缝")
    private String wallCrack;

    @ApiModelProperty("裂缝宽度")
    private String crackWidth;

    @ApiModelProperty("无裂缝")
    private String crack;

    @ApiModelProperty("内壁是否有明显渗漏")
    private String wallLeakage;

    @ApiModelProperty("是否流槽")
    private String runner;

    @ApiModelProperty("流槽是否破损")
    private String runnerWorn;

    @ApiModelProperty("是否落底")
    private String isDrop;

    @ApiModelProperty("有无底板")
    private String baseboard;

    @ApiModelProperty("井室与底板有无明显渗漏")
    private String floorLeakage;

    @ApiModelProperty("井室有无管线穿过")
    private String pipeline;

    @ApiModelProperty("存在问题")
    private String existProblem;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("图片文件id，逗号分隔")
    private String fileIds;

    @ApiModelProperty("检测报告结束时间")
    private LocalDateTime monitorEndTime;
}
