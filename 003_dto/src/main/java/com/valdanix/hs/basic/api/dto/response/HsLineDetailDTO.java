/*
 * Carries one pipe segment's details for API responses and spreadsheet export. Lombok's @Data
 * generates accessors, equals, hashCode and toString. Each EasyPoi @Excel field becomes a named
 * column of width 20, and each @ExcelIgnore field stays out of the sheet. Swagger's
 * @ApiModelProperty supplies each field's API description.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisLine2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class HsLineDetailDTO {

    /**
     * The record id is carried in the response but kept out of the exported sheet.
     */
    @ExcelIgnore
    private Integer id;

    @Excel(name = "编号", width = 20)
    @ApiModelProperty(value = "编号")
    private String code;

    @Excel(name = "起点", width = 20)
    @ApiModelProperty(value = "起点")
    private String startPoint;

    @Excel(name = "终点", width = 20)
    @ApiModelProperty(value = "终点")
    private String endPoint;

    @Excel(name = "管线性质", width = 20)
    @ApiModelProperty(value = "管线性质")
    private String netType;

    /**
     * Length, depth and elevation are held as String, so this class enforces no numeric format or
     * unit, and the sheet shows whatever text was set.
     */
    @Excel(name = "线长度", width = 20)
    @ApiModelProperty(value = "线长度")
    private String lineLength;

    @Excel(name = "起点埋深", width = 20)
    @ApiModelProperty(value = "起点埋深")
    private String startDeep;

    @Excel(name = "终点埋深", width = 20)
    @ApiModelProperty(value = "终点埋深")
    private String endDeep;

    @Excel(name = "起点高程", width = 20)
    @ApiModelProperty(value = "起点高程")
    private String startZ;

    @Excel(name = "终点高程", width = 20)
    @ApiModelProperty(value = "终点高程")
    private String endZ;

    @ApiModelProperty(value = "埋设方式")
    private String layWay;

    @ApiModelProperty(value = "线型")
    private String lineType;

    /**
     * directionId holds the numeric flow code (0 forward, 1 reverse, 2 both, per its description)
     * and is kept out of the sheet; the export shows directionName instead, and nothing in this
     * class keeps the two in step.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "流向0正向1反向2双向")
    private Integer directionId;

    @Excel(name = "流向", width = 20)
    @ApiModelProperty(value = "流向0正向1反向2双向")
    private String directionName;

    @ExcelIgnore
    @ApiModelProperty(value = "道路id")
    private Integer roadId;

    @ExcelIgnore
    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;

    @ExcelIgnore
    @ApiModelProperty(value = "竣工日期")
    private LocalDateTime completedDate;

    @ExcelIgnore
    @ApiModelProperty(value = "备注")
    private String remark;

    @Excel(name = "管道形状", width = 20)
    @ApiModelProperty(value = "管道形状")
    private String shapeType;

    @Excel(name = "管径", width = 20)
    @ApiModelProperty(value = "管径")
    private String ds;

    @ExcelIgnore
    @ApiModelProperty(value = "gis id ")
    private Integer gisId;

    /**
     * The line geometry is a GisLine2D object rather than text, so it is excluded from the sheet.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "线信息")
    private GisLine2D gisLine;

    /******************** 详细信息  ********************/
    @ExcelIgnore
    @ApiModelProperty(value = "健康度")
    private String health;

    @ExcelIgnore
    @ApiModelProperty(value = "充溢度")
    private String lastFull;

    @ExcelIgnore
    @ApiModelProperty(value = "流量")
    private String flow;

    @ExcelIgnore
    @ApiModelProperty(value = "坡度")
    private String slope;

    @ExcelIgnore
    @ApiModelProperty(value = "起点经纬度")
    private String startxy;

    @ExcelIgnore
    @ApiModelProperty(value = "终点经纬度")
    private String endxy;

    /**
     * fileIds packs several IDs into one comma-separated string; filePaths below is a separate
     * list with neither an Excel nor a Swagger annotation.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "文件ID集合，逗号隔开")
    private String fileIds;

    private List<String> filePaths;

    @ApiModelProperty(value = "起点编码")
    private String startCode;
    @ApiModelProperty(value = "终点编码")
    private String endCode;

    @Excel(name = "材质", width = 20)
    @ApiModelProperty(value = "材质")
    private String lineTexture;
    @Excel(name = "管道糙率", width = 20)
    @ApiModelProperty(value = "管道糙率")
    private String roughness;

    /******************* 所属乡镇市   ********************/
    @ApiModelProperty(value = "区域id")
    private Integer areaId;
    @ApiModelProperty(value = "乡镇民称")
    private String areaName;
    @Excel(name = "道路名", width = 20)
    @ApiModelProperty(value = "道路名")
    private String roadName;
    @Excel(name = "所属乡镇", width = 20)
    @ApiModelProperty(value = "所属乡镇")
    private String county;
    @Excel(name = "权属单位", width = 20)
    @ApiModelProperty(value = "权属单位")
    private String ownershipUnit;
    @Excel(name = "数据来源", width = 20)
    @ApiModelProperty(value = "数据来源")
    private String dataSrc;
    /**
     * recordDate and reportDate are LocalDateTime fields exported with no format attribute, so
     * EasyPoi's default date handling decides how they appear.
     */
    @Excel(name = "数据获取时间", width = 20)
    @ApiModelProperty(value = "数据获取时间")
    private LocalDateTime recordDate;
    @Excel(name = "填报单位", width = 20)
    @ApiModelProperty(value = "填报单位")
    private String reportDept;
    @Excel(name = "填报日期", width = 20)
    @ApiModelProperty(value = "填报日期")
    private LocalDateTime reportDate;
}
