/*
 * Maps one row of hs_man_hole_data for MyBatis-Plus: a level reading taken at a pipe point, with
 * Lombok accessors and soft deletion through is_deleted.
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
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 观测井测量表
 */
@Data
@TableName("hs_man_hole_data")
@ApiModel(value = "HsManHoleData对象", description = "观测井测量表")
public class HsManHoleData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Identifies the point by its code rather than by an id.
     */
    @ApiModelProperty("管点编号")
    private String pointCode;

    @ApiModelProperty("液位数据时间")
    private LocalDateTime levelDataTime;

    /**
     * Swagger gives this timestamp in milliseconds; nothing here keeps it equal to levelDataTime,
     * so set both together.
     */
    @ApiModelProperty("液位数据时间戳(毫秒)")
    private Long levelDataTimeLong;

    /**
     * The absolute level and the Huanghai level are both text and need parsing before arithmetic.
     */
    @ApiModelProperty("绝对液位")
    private String absLevel;

    @ApiModelProperty("黄海液位")
    private String huangLevel;

    @ApiModelProperty("是否删除 0否1是")
    @TableLogic
    @TableField("is_deleted")
    private Integer deleted;
}
