/*
 * Maps one row of hs_map_lable for MyBatis-Plus: a named map label tied to a user, with a status
 * and a creation time, and Lombok accessors.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 地图标签
 */
@Data
@TableName("hs_map_lable")
@ApiModel(value = "HsMapLable对象", description = "地图标签")
public class HsMapLable implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("标签名称")
    @TableField("lable_name")
    private String lableName;

    /**
     * Holds the owner's id as a plain Integer; no foreign key is declared here.
     */
    @ApiModelProperty("用户id")
    @TableField("user_id")
    private Integer userId;

    /**
     * Swagger describes only 0, meaning public, and no other code.
     */
    @ApiModelProperty("状态 0公开")
    @TableField("status")
    private Integer status;

    /**
     * The MyBatis-Plus fill handler supplies this value on insert.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
