/*
 * Describes a water flow monitoring point: its code and name, position, the manhole and pipeline
 * it belongs to, and its latest readings and alarm state. The same class serves API responses,
 * documented through Swagger, and spreadsheet rows through EasyPOI. Each @Excel field becomes a
 * column titled by its name at width 20, and @ExcelIgnore fields are left out.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class WaterFlowDetailDTO {

    /**
     * Identifiers and GIS bookkeeping fields stay out of the spreadsheet but still travel in the
     * API object.
     */
    @ExcelIgnore
    private Integer id;

    @ApiModelProperty("编码")
    @Excel(name = "编码" ,width = 20)
    private String  code;

    @ApiModelProperty("名称")
    @Excel(name = "名称" ,width = 20)
    private String  name;

    @ApiModelProperty("经度")
    @Excel(name = "经度" ,width = 20)
    private String  x;

    @ApiModelProperty("纬度")
    @Excel(name = "纬度" ,width = 20)
    private String  y;

    @ApiModelProperty("地址")
    @Excel(name = "地址" ,width = 20)
    private String  location;

    @ApiModelProperty("所属窨井id")
    @Excel(name = "所属窨井id" ,width = 20)
    private Integer belongPointId;

    @ApiModelProperty("所属窨井编码")
    @Excel(name = "所属窨井编码" ,width = 20)
    private String  belongPointCode;

    @ApiModelProperty("所属管线编码")
    @Excel(name = "所属管线编码" ,width = 20)
    private String  belongLineCode;

    @ApiModelProperty("负责人")
    @Excel(name = "负责人" ,width = 20)
    private String  dutyPeople;

    @ApiModelProperty("联系方式")
    @Excel(name = "联系方式" ,width = 20)
    private String  phone;

    @ExcelIgnore
    private Integer gisId;

    @ExcelIgnore
    private GisPoint2D gisPoint;

    @ExcelIgnore
    private Boolean isDeleteGis;

    @ExcelIgnore
    private Integer         orderField;

    /**
     * From here on fields have no Excel annotation and carry only Swagger descriptions.
     */
    @ApiModelProperty("最后数据时间")
    private LocalDateTime lastDataTime;

    @ApiModelProperty("最后流量")
    private String  lastFlow;

    @ApiModelProperty("最后流速")
    private String  lastSpeed;

    @ApiModelProperty("最后液位")
    private String  lastWaterLevel;

    /**
     * As a Boolean wrapper this can be null as well as true or false.
     */
    @ApiModelProperty("是否在线  在线：true  离线：false")
    private Boolean isOnline;

    @ApiModelProperty("流量预警值")
    private String  flowAlarmValue;

    @ApiModelProperty("关联管线编码")
    private String concatLineCode;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("区域id")
    private Integer areaId;

    @ApiModelProperty("所在乡镇名称")
    private String areaName;

    @ApiModelProperty("预警状态 1预警")
    private Boolean warnState;

    @ApiModelProperty("状态")
    private Integer status;
}
