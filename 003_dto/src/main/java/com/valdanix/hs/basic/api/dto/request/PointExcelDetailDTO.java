/*
 * Carries one manhole record per spreadsheet row, binding each Chinese column header to a field
 * through the Excel annotations, while the same headers label the fields in the API documentation.
 * Lombok generates the getters, setters, equality and toString, so the class holds state only.
 */
package com.valdanix.hs.basic.api.dto.request;

import com.alibaba.excel.annotation.ExcelIgnore;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class PointExcelDetailDTO {

    /**
     * Marked to be skipped by the Excel mapping, so the row key is never read from or written to a
     * sheet column.
     */
    @ExcelIgnore
    private Integer id;


    @ExcelProperty("窨井编码")
    @ApiModelProperty(value = "窨井编码")
    private String code;

    @ExcelProperty("窨井类别")
    @ApiModelProperty(value = "窨井类别")
    private String juncCat;

    @ExcelProperty("窨井类型")
    @ApiModelProperty(value = "窨井类型")
    private String juncType;

    @ExcelProperty("窨井形式")
    @ApiModelProperty(value = "窨井形式")
    private String juncStyle;

    @ExcelProperty("井深")
    @ApiModelProperty(value = "井深")
    private String wellDeep;

    /**
     * Ground elevation is stored in z, with longitude in x and latitude in y further down, and all
     * of them are kept as strings rather than numbers.
     */
    @ExcelProperty("地面高程")
    @ApiModelProperty(value = "地面高程")
    private String z;

    @ExcelProperty("井盖形状")
    @ApiModelProperty(value = "井盖形状")
    private String wellShape;

    @ExcelProperty("井盖规格")
    @ApiModelProperty(value = "井盖规格")
    private String wellScale;

    @ExcelProperty("井盖材质")
    @ApiModelProperty(value = "井盖材质")
    private String wellTexture;

    @ExcelProperty(value = "经度")
    @ApiModelProperty(value = "经度")
    private String x;

    @ExcelProperty("纬度")
    @ApiModelProperty(value = "纬度")
    private String y;

    @ExcelProperty("道路名")
    @ApiModelProperty(value = "道路名")
    private String roadName;






    /**
     * The area id and area name carry API documentation but no Excel header, unlike the township
     * column below.
     */
    @ApiModelProperty(value = "区域id")
    private Integer areaId;

    /**
     * 区域名称
     */
    @ApiModelProperty(value = "所在乡镇名称")
    private String areaName;




    @ExcelProperty("所属乡镇")
    @ApiModelProperty(value = "所属乡镇")
    private String county;




    @ExcelProperty("权属单位")
    @ApiModelProperty(value = "权属单位")
    private String ownershipUnit;

    @ExcelProperty("数据来源")
    @ApiModelProperty(value = "数据来源")
    private String dataSrc;

    /**
     * Both date columns are typed as LocalDateTime, so each cell must convert to a date-time
     * value.
     */
    @ExcelProperty("数据获取日期")
    @ApiModelProperty(value = "数据获取日期")
    private LocalDateTime recordDate;


    @ExcelProperty("填报单位")
    @ApiModelProperty(value = "填报单位")
    private String reportDept;

    @ExcelProperty("填报日期")
    @ApiModelProperty(value = "填报日期")
    private LocalDateTime reportDate;
}
