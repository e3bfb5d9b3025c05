/*
 * Maps one row of hs_entity_a_user, which links one object, a manhole or a pipe segment, to one
 * user.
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
 * 对象与人员关联
 */
@Data
@TableName("hs_entity_a_user")
@ApiModel(value = "HsEntityAUser对象", description = "对象与人员关联")
public class HsEntityAUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("对象编码")
    @TableField("entity_code")
    private String entityCode;

    @ApiModelProperty("对象类型 1窨井 2管段")
    @TableField("entity_type")
    private Integer entityType;

    @ApiModelProperty("人员id")
    @TableField("user_id")
    private Integer userId;
}
