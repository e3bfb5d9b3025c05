/*
 * Maps one row of hs_cctv_branch_pipe: a branch pipe found on a main pipe segment in an inspection
 * report, with its position, size, material, connection and water state. Unannotated fields follow
 * MyBatis-Plus's default camel-to-underscore naming, so mainLineCode maps to main_line_code.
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
 * 支管信息表
 */
@Data
@TableName("hs_cctv_branch_pipe")
@ApiModel(value = "HsCctvBranchPipe对象", description = "支管信息表")
public class HsCctvBranchPipe implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("报告id")
    private Integer infoId;

    @ApiModelProperty("主管编号")
    private String mainLineCode;

    @ApiModelProperty("支管方位")
    private String branchLineLocation;

    @ApiModelProperty("支管井位")
    private String branchPointLocation;

    @ApiModelProperty("支管编号")
    private String branchLineCode;

    /**
     * Size and the other measures are held as text, exactly as reported, and are not checked as
     * numbers here.
     */
    @ApiModelProperty("支管管径")
    private String branchDs;

    @ApiModelProperty("支管管材")
    private String branchTexture;

    @ApiModelProperty("有否接入")
    private String isJoin;

    @ApiModelProperty("接入管种")
    private String joinPipe;

    @ApiModelProperty("排水户（有填写）")
    private String drainAwayWater;

    @ApiModelProperty("封头情况（无填写）")
    private String headPlate;

    @ApiModelProperty("超标排水情况")
    private String overproof;

    @ApiModelProperty("水位情况")
    private String waterLevel;

    @ApiModelProperty("备注")
    private String remark;
}
