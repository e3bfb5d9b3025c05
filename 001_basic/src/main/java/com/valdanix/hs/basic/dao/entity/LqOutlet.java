/*
 * Maps one row of lq_outlet, a drainage outlet record, to a MyBatis-Plus entity, with Lombok
 * generating accessors, equals, hashCode and toString. Rows tie to the pipe network through
 * pointId, and deletes are logical through the deleted flag.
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
 * 排水口信息
 */
@Data
@TableName("lq_outlet")
@ApiModel(value = "LqOutlet对象", description = "排水口信息")
public class LqOutlet implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment; after an insert, MyBatis-Plus
     * writes the generated value back into this field.
     */
    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("排放口编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("排放口名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("排放口类型")
    @TableField("type")
    private String type;

    /**
     * Refers to a receiving water body by its code string, not by a numeric id.
     */
    @ApiModelProperty("受纳水体编号")
    @TableField("river_code")
    private String riverCode;

    @ApiModelProperty("是否有排门")
    @TableField("have_plank")
    private String havePlank;

    @ApiModelProperty("出流形式")
    @TableField("outflow_form")
    private String outflowForm;

    /**
     * Elevations are kept as text, so compare them only after parsing: as strings "10.5" sorts
     * before "9.2".
     */
    @ApiModelProperty("底部高程(m)")
    @TableField("bottom_elevation")
    private String bottomElevation;

    @ApiModelProperty("顶部高程(m)")
    @TableField("top_elevation")
    private String topElevation;

    @ApiModelProperty("权属单位")
    @TableField("ownership_unit")
    private String ownershipUnit;

    @ApiModelProperty("探测单位")
    @TableField("detection_unit")
    private String detectionUnit;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;

    @ApiModelProperty("关联管点id")
    @TableField("point_id")
    private Integer pointId;

    @ApiModelProperty("是否删除 0否1是")
    @TableField("is_deleted")
    @TableLogic
    private Integer deleted;
}
