/*
 * Holds one imported spreadsheet row describing a pipe segment's CCTV defect assessment. EasyPOI's
 * @Excel annotations map the sheet's columns onto the fields, and @ApiModelProperty describes them
 * for Swagger. Every column is kept as a String, so values such as diameter, length or the indices
 * arrive unparsed and any conversion is left to the caller. Lombok @Data generates the accessors
 * and the equals, hashCode and toString methods.
 */
package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class CctvFlawAssessImportDTO {


    /**
     * fixedIndex ties each field to a column position from 0 to 17, so adding or removing a column
     * in the sheet moves data into the wrong fields.
     */
    @Excel(name = "管段编号", width = 20, fixedIndex = 0)
    @ApiModelProperty(value = "管段编号")
    private String cctvLineCode;


    @Excel(name = "管段材质", width = 20, fixedIndex = 1)
    @ApiModelProperty(value = "管段材质")
    private String texture;

    @Excel(name = "管段直径(mm)", width = 20, fixedIndex = 2)
    @ApiModelProperty(value = "管段直径")
    private String ds;


    @Excel(name = "管段长度(m)", width = 20, fixedIndex = 3)
    @ApiModelProperty(value = "管段长度")
    private String lineLength;

    @Excel(name = "起点埋深", width = 20, fixedIndex = 4)
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;


    @Excel(name = "终点埋深", width = 20, fixedIndex = 5)
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;


    /**
     * Columns 6 to 11 sit under the structural-defect group header and columns 12 to 17 under the
     * functional one. Header names such as 平均值S appear in both groups, so the group and index
     * distinguish them, not the name.
     */
    @Excel(name = "平均值S", width = 20, fixedIndex = 6, orderNum = "6", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性平均值")
    private String constructionAvg;


    @Excel(name = "最大值Smax", width = 20, fixedIndex = 7, orderNum = "7", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性最大值")
    private String constructionMax;


    @Excel(name = "缺陷等级", width = 20, fixedIndex = 8, orderNum = "8", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性缺陷等级")
    private String constructionLevel;

    @Excel(name = "缺陷密度", width = 20, fixedIndex = 9, orderNum = "9", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性缺陷密度")
    private String constructionDensity;


    @Excel(name = "修复指数RI", width = 20, fixedIndex = 10, orderNum = "10", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性修复指数")
    private String constructionRepair;

    @Excel(name = "综合状况评估", width = 20, fixedIndex = 11, orderNum = "11", groupName = "结构性缺陷综合评价")
    @ApiModelProperty(value = "结构性综合评价")
    private String constructionAssess;


    @Excel(name = "平均值S", width = 20, fixedIndex = 12, orderNum = "12", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性平均值")
    private String functionAvg;


    @Excel(name = "最大值Smax", width = 20, fixedIndex = 13, orderNum = "13", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性最大值")
    private String functionMax;


    @Excel(name = "缺陷等级", width = 20, fixedIndex = 14, orderNum = "14", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性缺陷等级")
    private String functionLevel;

    @Excel(name = "缺陷密度", width = 20, fixedIndex = 15, orderNum = "15", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性密度")
    private String functionDensity;


    /**
     * Column 16 is headed 养护指数MI, yet the field follows the Repair naming of its structural
     * counterpart at index 10.
     */
    @Excel(name = "养护指数MI", width = 20, fixedIndex = 16, orderNum = "16", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性修复指数")
    private String functionRepair;

    /**
     * Index 17 is the last mapped column, so nothing after it in the row reaches this object.
     */
    @Excel(name = "综合状况评估", width = 20, fixedIndex = 17, orderNum = "17", groupName = "功能性缺陷综合评价")
    @ApiModelProperty(value = "功能性综合评价")
    private String functionAssess;
}
