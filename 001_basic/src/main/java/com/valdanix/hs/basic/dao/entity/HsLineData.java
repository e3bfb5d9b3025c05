/*
 * Maps hs_line_data for MyBatis-Plus with Lombok accessors; it declares only the auto-increment
 * id, so generated selects read that one column.
 */
package com.valdanix.hs.basic.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 管道测量表
 */
@Data
@TableName("hs_line_data")
@ApiModel(value = "HsLineData对象", description = "管道测量表")
public class HsLineData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
}
