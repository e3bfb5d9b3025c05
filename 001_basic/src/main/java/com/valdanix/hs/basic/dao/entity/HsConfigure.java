/*
 * Maps one row of hs_configure, a named parameter that holds a time window as two Long timestamps.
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
 * 可配置参数
 */
@Data
@TableName("hs_configure")
@ApiModel(value = "HsConfigure对象", description = "可配置参数")
public class HsConfigure implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("参数编码")
    @TableField("code")
    private String code;

    @ApiModelProperty("开始时间戳")
    @TableField("start_time_long")
    private Long startTimeLong;

    @ApiModelProperty("结束时间戳")
    @TableField("end_time_long")
    private Long endTimeLong;
}
