/*
 * Maps one row of lq_valve, a valve, to a MyBatis-Plus entity with code, name, a type and a
 * separate category, plus a pipe point link. Deletes are logical.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 阀门
 */
@Data
@TableName("lq_valve")
@ApiModel(value = "LqValve对象", description = "阀门")
public class LqValve implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("名称")
    @TableField("name")
    private String name;

    /**
     * Type and category are two independent string columns; setting one does not imply the other.
     */
    @ApiModelProperty("阀门类型")
    @TableField("type")
    private String type;

    @ApiModelProperty("阀门类别")
    @TableField("category")
    private String category;

    /**
     * Id of the associated pipe point.
     */
    @ApiModelProperty("关联管点id")
    @TableField("point_id")
    private Integer pointId;

    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
