/*
 * Maps hs_user for MyBatis-Plus with Lombok accessors; it declares only the auto-increment primary
 * key, so generated selects return just the id.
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
 * 用户
 */
@Data
@TableName("hs_user")
@ApiModel(value = "HsUser对象", description = "用户")
public class HsUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id, and MyBatis-Plus writes it back after insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
}
