/*
 * Describes one pipeline point record (location, pipe and feature type, manhole-cover details,
 * ownership and survey data) as a Lombok data object that serves both as an API response,
 * documented through Swagger annotations, and as a row for EasyExcel export, where each
 * @ExcelProperty label becomes a column header. Coordinates are kept twice: once as plain lon/lat
 * strings and once as a nested geometry object.
 */
package com.valdanix.hs.basic.api.dto.response;

import com.alibaba.excel.annotation.ExcelIgnore;

import com.alibaba.excel.annotation.ExcelProperty;
import com.valdanix.hs.basic.api.dto.response.geo.GeoModel;
import com.valdanix.hs.basic.api.dto.response.geo.GeoSinPoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field. So two points
 * compare equal only if objectid, geometry and all the descriptive fields match, not just the
 * point code.
 */
@Data
public class PointDTO {


    @ExcelIgnore
    private Integer objectid;

    /**
     * 管点编号
     */
    @ApiModelProperty(value = "管点编号")
    @ExcelProperty(value = "管点编号")
    private String code;

    /**
     * 经度
     */
    @ApiModelProperty(value = "经度")
    @ExcelProperty(value = "经度")
    private String lon;

    /**
     * 纬度
     */
    @ApiModelProperty(value = "纬度")
    @ExcelProperty(value = "纬度")
    private String lat;

    /**
     * 管线类型
     */
    @ApiModelProperty(value = "管线类型")
    @ExcelProperty(value = "管线类型")
    private String type;

    /**
     * 地面高程(m)
     */
    @ApiModelProperty(value = "地面高程(m)")
    @ExcelProperty(value = "地面高程(m)")
    private String groundHeight;
    /**
     * 特征点类型
     */
    @ApiModelProperty(value = "特征点类型")
    @ExcelProperty(value = "特征点类型")
    private String featureType;

    /**
     * 附属物类型
     */
    @ApiModelProperty(value = "附属物类型")
    @ExcelProperty(value = "附属物类型")
    private String appendantType;
    /**
     * 井盖尺寸
     */
    @ApiModelProperty(value = "井盖尺寸")
    @ExcelProperty(value = "井盖尺寸")
    private String wellLidSize;

    /**
     * 井盖规格
     */
    @ApiModelProperty(value = "井盖规格")
    @ExcelProperty(value = "井盖规格")
    private String wellLidScale;

    /**
     * 井盖材质
     */
    @ApiModelProperty(value = "井盖材质")
    @ExcelProperty(value = "井盖材质")
    private String wellLidTexture;

    /**
     * 井底深度
     */
    @ApiModelProperty(value = "井底深度")
    @ExcelProperty(value = "井底深度")
    private String wellDeep;

    /**
     * 权属单位
     */
    @ApiModelProperty(value = "权属单位")
    @ExcelProperty(value = "权属单位")
    private String ownershipUnit;

    /**
     * 探测单位
     */
    @ApiModelProperty(value = "探测单位")
    @ExcelProperty(value = "探测单位")
    private String detectUnit;

    /**
     * 探测日期
     */
    @ApiModelProperty(value = "探测日期")
    @ExcelProperty(value = "探测日期")
    private LocalDateTime detectDate;

    /**
     * 所在道路
     */
    @ApiModelProperty(value = "所在道路")
    @ExcelProperty(value = "所在道路")
    private String roadName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @ExcelProperty(value = "备注")
    private String remark;

    /**
     * 阈值
     */
    @ApiModelProperty(value = "阈值")
    @ExcelIgnore
    private String thresholdValue;

    /**
     * The nested geometry is left out of the sheet and reaches clients only through the API. The
     * spreadsheet gets the point's position from the lon and lat string columns above, so those
     * should be filled in alongside geometry to keep the export consistent with the map data.
     */
    @ApiModelProperty(value = "地理信息")
    @ExcelIgnore
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 窨井类别
     */
    @ApiModelProperty(value = "窨井类别")
    private String juncCat;
    /**
     * 窨井类型
     */
    @ApiModelProperty(value = "窨井类型")
    private String juncType;
    /**
     * 窨井形式
     */
    @ApiModelProperty(value = "窨井形式")
    private String juncStyle;
    /**
     * 井盖形状
     */
    @ApiModelProperty(value = "井盖形状")
    private String wellShape;
    /**
     * 区域id
     */
    @ApiModelProperty(value = "区域id")
    private Integer areaId;
    /**
     * 所在乡镇名称
     */
    @ApiModelProperty(value = "所在乡镇名称")
    private String county;
    /**
     * 数据来源
     */
    @ApiModelProperty(value = "数据来源")
    private String dataSrc;
    /**
     * 数据获取日期
     */
    @ApiModelProperty(value = "数据获取日期")
    private LocalDateTime recordDate;
    /**
     * 数据填报单位
     */
    @ApiModelProperty(value = "数据填报单位")
    private String reportDept;
    /**
     * 数据填报日期
     */
    @ApiModelProperty(value = "数据填报日期")
    private LocalDateTime reportDate;
}
