/*
 * Maps one row of hs_cctv_yw_mix: a place in an inspection report where rainwater and sewage pipes
 * are wrongly joined. It records the segment, the pipe or well type, the sewer size and the
 * rainwater well it connects to.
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
 * 雨污水混接表
 */
@Data
@TableName("hs_cctv_yw_mix")
@ApiModel(value = "HsCctvYwMix对象", description = "雨污水混接表")
public class HsCctvYwMix implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("报告id")
    private Integer infoId;

    @ApiModelProperty("管段编号")
    private String lineCode;

    @ApiModelProperty("管井性质 WS/YS")
    private String pipeWellType;

    @ApiModelProperty("污水管径")
    private String ds;

    @ApiModelProperty("接入雨水管井")
    private String yuPointCode;

    @ApiModelProperty("情况描述")
    // DESCRIBE is a reserved word in MariaDB, so the column is quoted
    @TableField("`describe`")
    private String describe;

    @ApiModelProperty("备注")
    private String remark;
}
