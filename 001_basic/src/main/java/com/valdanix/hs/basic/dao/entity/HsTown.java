/*
 * Maps one row of hs_town for MyBatis-Plus: a town or street office with its population, area,
 * contacts, district, address, files and GIS ids. Only createTime names its column, so every other
 * column comes from the default camelCase to snake_case mapping.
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
 * 镇街信息表
 */
@Data
@TableName("hs_town")
@ApiModel(value = "HsTown对象", description = "镇街信息表")
public class HsTown implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("镇街名称")
    private String townName;

    /**
     * Population and area are text; to get density, for example, "50000" people over "12.5" square
     * kilometres parses to 4000 per square kilometre.
     */
    @ApiModelProperty("人口数")
    private String peopleCount;

    @ApiModelProperty("面积（平方公里）")
    private String townArea;

    @ApiModelProperty("负责人")
    private String dutyPeople;

    @ApiModelProperty("负责人电话")
    private String dutyPeoplePhone;

    @ApiModelProperty("联系部门")
    private String concatDep;

    @ApiModelProperty("联系人")
    private String concatPeople;

    @ApiModelProperty("联系人电话")
    private String concatPeoplePhone;

    @ApiModelProperty("片区ID")
    private Integer districtId;

    @ApiModelProperty("地址")
    private String townAddress;

    /**
     * Holds HsFile ids separated by commas; "4,9", for example, names two files.
     */
    @ApiModelProperty("文件ID集合，逗号隔开")
    private String fileIds;

    /**
     * A town has a GIS point and a GIS polygon, each in its own column.
     */
    @ApiModelProperty("gis点ID")
    private Integer gisPointId;

    @ApiModelProperty("gis面ID")
    private Integer gisRegionId;

    /**
     * The MyBatis-Plus fill handler supplies this value on insert.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
