/*
 * Maps one row of lq_tip, a label, to a MyBatis-Plus entity. It holds the label name, its
 * visibility state and the creating user's id. Deletes are logical.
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
 * 标签
 */
@Data
@TableName("lq_tip")
@ApiModel(value = "LqTip对象", description = "标签")
public class LqTip implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("标签名称")
    @TableField("tip_name")
    private String tipName;

    /**
     * Visibility is free text; per the column text, the expected values are "PRIVATE" and
     * "PUBLIC".
     */
    @ApiModelProperty("状态(私有 PRIVATE 公有 PUBLIC)")
    @TableField("state")
    private String state;

    /**
     * Id of the creating user. Nothing here fills it automatically, so callers must set it.
     */
    @ApiModelProperty("创建人id")
    @TableField("create_by")
    private Integer createBy;

    /**
     * Logical delete flag used by MyBatis-Plus; flagged rows are hidden from its generated
     * queries.
     */
    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
