/*
 * Maps one row of lq_drainage_household for MyBatis-Plus: a drainage household outlet with its
 * location, licence, inspection well, contacts, treatment and pollutant details, and address, with
 * Lombok accessors. Every field names its column explicitly. No logic-delete flag and no insert
 * fill are declared, so generated deletes remove rows outright.
 */
package com.valdanix.hs.basic.dao.entity;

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
 * 入户排水口(排水户)
 */
@Data
@TableName("lq_drainage_household")
@ApiModel(value = "LqDrainageHousehold对象", description = "入户排水口(排水户)")
public class LqDrainageHousehold implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("排水户编号")
    @TableField("code")
    private String code;

    @ApiModelProperty("排水户名称")
    @TableField("name")
    private String name;

    /**
     * Longitude and latitude are Double, so they can be used in arithmetic without parsing.
     */
    @ApiModelProperty("经度")
    @TableField("longitude")
    private Double longitude;

    @ApiModelProperty("纬度")
    @TableField("latitude")
    private Double latitude;

    @ApiModelProperty("gisId")
    @TableField("gis_id")
    private Integer gisId;

    @ApiModelProperty("许可证编号")
    @TableField("license")
    private String license;

    /**
     * The inspection well is free text, and nothing here ties it to a point code.
     */
    @ApiModelProperty("检查井")
    @TableField("inspection_well")
    private String inspectionWell;

    /**
     * Kept as a String, and nothing here fixes which text marks a key household.
     */
    @ApiModelProperty("是否为重点排水户")
    @TableField("is_key")
    private String isKey;

    @ApiModelProperty("法人代表")
    @TableField("legal_representative")
    private String legalRepresentative;

    @ApiModelProperty("联系电话")
    @TableField("tel")
    private String tel;

    @ApiModelProperty("设施状态")
    @TableField("state")
    private String state;

    @ApiModelProperty("许可证颁发日期")
    @TableField("license_issue_date")
    private LocalDateTime licenseIssueDate;

    /**
     * Self-provided water, forebay width and treatment scale are text and need parsing before
     * arithmetic.
     */
    @ApiModelProperty("自备水量")
    @TableField("self_provided_water")
    private String selfProvidedWater;

    @ApiModelProperty("前池宽")
    @TableField("forebay_width")
    private String forebayWidth;

    @ApiModelProperty("污水处理方式")
    @TableField("deal_way")
    private String dealWay;

    @ApiModelProperty("污水处理规模")
    @TableField("deal_scale")
    private String dealScale;

    @ApiModelProperty("主管单位")
    @TableField("competent_unit")
    private String competentUnit;

    /**
     * First-class and second-class pollutants are stored as free text in separate columns.
     */
    @ApiModelProperty("第一类污染物")
    @TableField("contaminants_first")
    private String contaminantsFirst;

    @ApiModelProperty("第二类污染物")
    @TableField("contaminants_second")
    private String contaminantsSecond;

    @ApiModelProperty("地址")
    @TableField("address")
    private String address;
}
