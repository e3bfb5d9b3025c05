/*
 * Maps the sewage_plant table, a sewage plant reduced to id, code and name, to a MyBatis-Plus
 * entity. It is a different table from lq_sewage_treatment_plant and has no logical-delete column,
 * so deletes remove rows.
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
 * 污水处理厂
 */
@Data
@TableName("sewage_plant")
@ApiModel(value = "SewagePlant对象", description = "污水处理厂")
public class SewagePlant implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key that MyBatis-Plus fills back in after an insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("污水厂名称")
    @TableField("name")
    private String name;
}
