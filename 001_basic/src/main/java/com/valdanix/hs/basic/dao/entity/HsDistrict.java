/*
 * Maps one row of hs_district: a storage zone with its display order, map polygon, colour and
 * owning organisation.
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
 * 调蓄分区信息表
 */
@Data
@TableName("hs_district")
@ApiModel(value = "HsDistrict对象", description = "调蓄分区信息表")
public class HsDistrict implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("片区名称")
    private String districtName;

    @ApiModelProperty("排序")
    private Integer orderField;

    @ApiModelProperty("supermap二维面ID")
    private Integer gisId;

    @ApiModelProperty("颜色")
    private String color;

    @ApiModelProperty("机构ID")
    private Integer organizationId;

    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
