/*
 * Describes one pipe segment row for both spreadsheet export/import through EasyExcel and API
 * responses documented by Swagger. Each annotated field maps to a spreadsheet column whose header
 * text is the @ExcelProperty value, while @ExcelIgnore fields appear only in the API model.
 */
package com.valdanix.hs.basic.api.dto.response;

import com.alibaba.excel.annotation.ExcelIgnore;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so EasyExcel
 * and JSON serialisation reach the fields through these accessors.
 */
@Data
public class LineDTO {
    /**
     * Row identifier kept out of the spreadsheet, so a read sheet leaves it null.
     */
    @ExcelIgnore
    private Integer objectid;
    @ExcelProperty("起点点号")
    @ApiModelProperty(value = "起点点号")
    private String startPoint;
    @ExcelProperty("终点点号")
    @ApiModelProperty(value = "终点点号")
    private String endPoint;
    @ExcelProperty("管段编号")
    @ApiModelProperty(value = "管段编号")
    private String code;
    @ExcelProperty("管线类型")
    @ApiModelProperty(value = "类型")
    private String type;
    /**
     * Depths, heights, length and diameter are kept as text, so units such as metres or
     * millimetres live only in the column headers and no numeric check happens here.
     */
    @ExcelProperty("起点埋深(m)")
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;
    @ExcelProperty("终点埋深(m)")
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;
    @ExcelProperty("起点高程(m)")
    @ApiModelProperty(value = "起点高程")
    private String startHeight;
    @ExcelProperty("终点高程(m)")
    @ApiModelProperty(value = "终点高程")
    private String endHeight;
    @ExcelProperty("管段材质")
    @ApiModelProperty(value = "材质")
    private String texture;
    @ExcelProperty("管段长度(m)")
    @ApiModelProperty(value = "管段长度")
    private String lineLength;
    @ExcelProperty("管径(mm)")
    @ApiModelProperty(value = "管径")
    private String ds;
    @ExcelProperty("线型")
    @ApiModelProperty(value = "线型")
    private String lineType;
    @ExcelProperty("管段流向")
    @ApiModelProperty(value = "管段流向")
    private String flowDirectory;
    @ExcelProperty("埋设方式")
    @ApiModelProperty(value = "埋设方式")
    private String layWay;
    /**
     * Date-time columns rely on EasyExcel's LocalDateTime conversion when cells are read or
     * written.
     */
    @ExcelProperty("埋设时间")
    @ApiModelProperty(value = "埋设时间")
    private LocalDateTime layDate;
    @ExcelProperty("连接方式")
    @ApiModelProperty(value = "连接方式")
    private String concatWay;
    @ExcelProperty("权属单位")
    @ApiModelProperty(value = "权属单位")
    private String ownershipUnit;
    @ExcelProperty("探测单位")
    @ApiModelProperty(value = "探测单位")
    private String detectUnit;
    @ExcelProperty("探测日期")
    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;
    @ExcelProperty("所在道路")
    @ApiModelProperty(value = "所在道路")
    private String roadName;
    @ExcelProperty("备注")
    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * Age and the two threshold values are API-only fields, excluded from every spreadsheet
     * column.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "管龄")
    private Integer age;
    @ExcelIgnore
    @ApiModelProperty(value = "充溢度阈值")
    private String fullThresholdValue;
    @ExcelIgnore
    @ApiModelProperty(value = "流量阈值")
    private String flowThresholdValue;
}
