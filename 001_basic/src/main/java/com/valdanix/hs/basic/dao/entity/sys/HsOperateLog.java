/*
 * Maps one audit row in hs_operate_log that records who acted, with which role, from which IP,
 * what they did, when, and how long it took. With the builder and the all-args constructor, a
 * complete row can be made in one expression before it is inserted; the key is auto-increment and
 * stays null until then.
 */
package com.valdanix.hs.basic.dao.entity.sys;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 操作日志
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("hs_operate_log")
@ApiModel(value = "HsOperateLog对象", description = "操作日志")
public class HsOperateLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("操作人")
    @TableField("operator")
    private String operator;

    @ApiModelProperty("操作人角色")
    @TableField("operate_role")
    private String operateRole;

    /**
     * Epoch milliseconds held in a Long, such as a value from System.currentTimeMillis(), not a
     * date type, so it carries no zone.
     */
    @ApiModelProperty("操作时间（毫秒时间戳）")
    @TableField("operate_time")
    private Long operateTime;

    @ApiModelProperty("操作人IP")
    @TableField("operator_ip")
    private String operatorIp;

    @ApiModelProperty("操作内容")
    @TableField("operate_active")
    private String operateActive;

    /**
     * A duration in milliseconds, e.g. a start stamp of 1000 and an end stamp of 1250 give 250.
     */
    @ApiModelProperty("执行耗时（毫秒）")
    @TableField("execute_time")
    private Long executeTime;
}
