/*
 * Describes one pipe segment as a Lombok @Data bean that serves both as an EasyExcel row template
 * and as a Swagger-documented API model. When reading or writing a sheet, EasyExcel matches each
 * @ExcelProperty field to the column whose header carries the same text, including the unit
 * suffixes such as "(m)" and "(mm)". Depths, elevations, length and diameter are held as String,
 * so cell text passes through without numeric parsing or rounding. Fields marked @ExcelIgnore
 * exist only on the API side.
 */
package com.valdanix.hs.basic.api.dto.response;

import com.alibaba.excel.annotation.ExcelIgnore;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * * 管段 excel 模板
 * <p>
 * <p>----------------------------------------------------------------------------- <br>
 * <p> 功能说明：管段 excel 模板 <br>
 * <p>
 */
@Data
public class LineDTO {

    /**
     * Excluded from the sheet, so rows built from an import leave this null and exported files
     * carry no such column.
     */
    @ExcelIgnore
    private Integer objectid;


    /**
     * 起点点号
     */
    @ExcelProperty("起点点号")
    @ApiModelProperty(value = "起点点号")
    private String   startPoint;
    /**
     * 终点点号
     */
    @ExcelProperty("终点点号")
    @ApiModelProperty(value = "终点点号")
    private String   endPoint;
    /**
     * 管段编号
     */
    @ExcelProperty("管段编号")
    @ApiModelProperty(value = "管段编号")
    private String   code;
    /**
     * 管线类型
     */
    @ExcelProperty("管线类型")
    @ApiModelProperty(value = "类型")
    private String             type;
    /**
     * 起点埋深
     */
    @ExcelProperty("起点埋深(m)")
    @ApiModelProperty(value = "起点埋深")
    private String             startDeep;
    /**
     * 终点埋深
     */
    @ExcelProperty("终点埋深(m)")
    @ApiModelProperty(value = "终点埋深")
    private String             endDeep;
    /**
     * 起点高程
     */
    @ExcelProperty("起点高程(m)")
    @ApiModelProperty(value = "起点高程")
    private String             startHeight;
    /**
     * 终点高程
     */
    @ExcelProperty("终点高程(m)")
    @ApiModelProperty(value = "终点高程")
    private String             endHeight;
    /**
     * 管段材质
     */
    @ExcelProperty("管段材质")
    @ApiModelProperty(value = "材质")
    private String             texture;
    /**
     * 管段长度
     */
    @ExcelProperty("管段长度(m)")
    @ApiModelProperty(value = "管段长度")
    private String             lineLength;
    /**
     * 管径
     */
    @ExcelProperty("管径(mm)")
    @ApiModelProperty(value = "管径")
    private String             ds;
    /**
     * 线型
     */
    @ExcelProperty("线型")
    @ApiModelProperty("线型")
    private String lineType;
    /**
     * 管段流向
     */
    @ExcelProperty("管段流向")
    @ApiModelProperty("管段流向")
    private String flowDirectory;
    /**
     * 埋设方式
     */
    @ExcelProperty("埋设方式")
    @ApiModelProperty("埋设方式")
    private String             layWay;
    /**
     * 埋设时间
     */
    @ExcelProperty("埋设时间")
    @ApiModelProperty("埋设时间")
    private LocalDateTime          layDate;
    /**
     * 连接方式
     */
    @ExcelProperty("连接方式")
    @ApiModelProperty(value = "连接方式")
    private String             concatWay;
    /**
     * 权属单位
     */
    @ExcelProperty("权属单位")
    @ApiModelProperty(value = "权属单位")
    private String             ownershipUnit;
    /**
     * 探测单位
     */
    @ExcelProperty("探测单位")
    @ApiModelProperty("探测单位")
    private String             detectUnit;
    /**
     * 探测日期
     */
    @ExcelProperty("探测日期")
    @ApiModelProperty("探测日期")
    private LocalDateTime          detectDate;
    /**
     * 所在道路
     */
    @ExcelProperty("所在道路")
    @ApiModelProperty("所在道路")
    private String             roadName;

    /**
     * 备注
     */
    @ExcelProperty("备注")
    @ApiModelProperty("备注")
    private String             remark;

    /**
     * 管龄
     */
    @ExcelIgnore
    @ApiModelProperty("管龄")
    private Integer age;
    /**
     * 充满度阈值
     */
    @ExcelIgnore
    @ApiModelProperty("充满度阈值")
    private String fullThresholdValue;
    /**
     * 流量阈值
     */
    @ExcelIgnore
    @ApiModelProperty("流量阈值")
    private String flowThresholdValue;



    @ApiModelProperty(value = "起点编码")
    private String startCode;
    /**
     * Kept separate from endPoint, which holds the surveyed point number shown in the sheet.
     */
    @ApiModelProperty("终点编码")
    private String endCode;
    /**
     * Stored as text, like the other hydraulic values, so no numeric format is enforced here.
     */
    @ApiModelProperty("管道糙率")
    private String roughness;
    /**
     * Free text with no fixed set of allowed values in this class.
     */
    @ApiModelProperty("管道形状")
    private String shapeType;
    /**
     * Integer, so it stays null when nothing supplies it.
     */
    @ApiModelProperty("区域id")
    private Integer areaId;


    /**
     * Carries town names, despite the field name county.
     */
    @ApiModelProperty("管道所在乡镇名称")
    private String county;

    /**
     * The source of the record, kept apart from detectUnit, the surveying unit.
     */
    @ApiModelProperty("数据来源")
    private String dataSrc;
    /**
     * LocalDateTime, so any sheet cell read into it must be convertible to a date-time.
     */
    @ApiModelProperty("数据获取日期")
    private LocalDateTime recordDate;
    /**
     * Kept apart from ownershipUnit and detectUnit.
     */
    @ApiModelProperty("数据填报单位")
    private String reportDept;
    /**
     * Pairs with reportDept and is also a LocalDateTime.
     */
    @ApiModelProperty("数据填报日期")
    private LocalDateTime reportDate;


}
