/*
 * Pipe-point record used both as an API response, through Swagger labels, and as an EasyExcel row,
 * where each @ExcelProperty header becomes a column title. Lombok @Data generates the accessors
 * that both libraries use. Fields marked @ExcelIgnore stay in the API model but are left out of
 * spreadsheet rows.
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
 * @Description : 管点DTO
 */
@Data
public class PointDTO {

    /**
     * Internal object id, left out of spreadsheet rows so exports show only the readable point
     * code.
     */
    @ExcelIgnore
    private Integer objectid;

    @ExcelProperty(value = {"管点编号"})
    @ApiModelProperty(value = "管点编号")
    private String code;

    /**
     * Coordinates are kept as text, so no numeric range check applies to longitude or latitude.
     */
    @ExcelProperty(value = {"经度"})
    @ApiModelProperty(value = "经度")
    private String lon;

    @ExcelProperty(value = {"纬度"})
    @ApiModelProperty(value = "纬度")
    private String lat;

    @ExcelProperty(value = {"管线类型"})
    @ApiModelProperty(value = "管线类型")
    private String type;

    @ExcelProperty(value = {"地面高程(m)"})
    @ApiModelProperty(value = "地面高程(m)")
    private String groundHeight;

    @ExcelProperty(value = {"特征点类型"})
    @ApiModelProperty(value = "特征点类型")
    private String featureType;

    @ExcelProperty(value = {"附属物类型"})
    @ApiModelProperty(value = "附属物类型")
    private String appendantType;

    @ExcelProperty(value = {"井盖尺寸"})
    @ApiModelProperty(value = "井盖尺寸")
    private String wellLidSize;

    @ExcelProperty(value = {"井盖规格"})
    @ApiModelProperty(value = "井盖规格")
    private String wellLidScale;

    @ExcelProperty(value = {"井盖材质"})
    @ApiModelProperty(value = "井盖材质")
    private String wellLidTexture;

    @ExcelProperty(value = {"井底深度"})
    @ApiModelProperty(value = "井底深度")
    private String wellDeep;

    @ExcelProperty(value = {"权属单位"})
    @ApiModelProperty(value = "权属单位")
    private String ownershipUnit;

    @ExcelProperty(value = {"探测单位"})
    @ApiModelProperty(value = "探测单位")
    private String detectUnit;

    /**
     * The only date-typed field, so EasyExcel has to convert between LocalDateTime and the cell
     * value for this column.
     */
    @ExcelProperty(value = {"探测日期"})
    @ApiModelProperty(value = "探测日期")
    private LocalDateTime detectDate;

    @ExcelProperty(value = {"所在道路"})
    @ApiModelProperty(value = "所在道路")
    private String roadName;

    @ExcelProperty(value = {"备注"})
    @ApiModelProperty(value = "备注")
    private String remark;

    @ExcelIgnore
    @ApiModelProperty(value = "阈值")
    private String thresholdValue;

    /**
     * Geometry as a GeoModel of a single point, kept out of spreadsheets because it is a nested
     * object rather than a cell value.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "地理信息")
    private GeoModel<GeoSinPoint> geometry;
}
