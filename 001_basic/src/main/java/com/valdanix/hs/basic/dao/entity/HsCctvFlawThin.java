/*
 * Maps one row of hs_cctv_flaw_thin: one detailed observation under a defect record, giving its
 * code, distance along the pipe, score, grade, description, damage, advice, photo and position.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 缺陷细化表
 */
@Data
@TableName("hs_cctv_flaw_thin")
@ApiModel(value = "HsCctvFlawThin对象", description = "缺陷细化表")
public class HsCctvFlawThin implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("缺陷id")
    private Integer flawId;

    @ApiModelProperty("缺陷名称代码")
    private String thinCode;

    @ApiModelProperty("距离(m)")
    private String thinDistance;

    @ApiModelProperty("分值")
    private String thinScore;

    /**
     * The grade is an Integer while distance and score are text, so only the grade can be compared
     * without parsing.
     */
    @ApiModelProperty("等级")
    private Integer thinLevel;

    @ApiModelProperty("缺陷描述")
    // DESCRIBE is a reserved word in MariaDB, so the column is quoted
    @TableField("`describe`")
    private String describe;

    @ApiModelProperty("损坏状况")
    private String damage;

    @ApiModelProperty("修复/养护建议")
    private String repairAdjust;

    @ApiModelProperty("图片文件id")
    private Integer fileId;

    @ApiModelProperty("经度")
    private String x;

    @ApiModelProperty("纬度")
    private String y;
}
