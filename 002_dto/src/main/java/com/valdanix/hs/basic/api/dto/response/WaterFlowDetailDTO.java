/*
 * Carries one water flow point's details for API responses and Excel export. easypoi writes each
 * @Excel field as a 20-wide column under its Chinese header, Swagger documents the fields, and
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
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

    @ExcelIgnore
    private Long id;
    @Excel(name = "编码", width = 20)
    @ApiModelProperty(value = "编码")
    private String code;
    @Excel(name = "名称", width = 20)
    @ApiModelProperty(value = "名称")
    private String name;
    @Excel(name = "经度", width = 20)
    @ApiModelProperty(value = "经度")
    private String x;
    @Excel(name = "纬度", width = 20)
    @ApiModelProperty(value = "纬度")
    private String y;
    @Excel(name = "地址", width = 20)
    @ApiModelProperty(value = "地址")
    private String location;
    @Excel(name = "所属窨井编码", width = 20)
    @ApiModelProperty(value = "所属窨井编码")
    private String belongPointCode;
    @Excel(name = "所属管线编码", width = 20)
    @ApiModelProperty(value = "所属管线编码")
    private String belongLineCode;
    @Excel(name = "负责人", width = 20)
    @ApiModelProperty(value = "负责人")
    private String dutyPeople;
    @Excel(name = "联系方式", width = 20)
    @ApiModelProperty(value = "联系方式")
    private String phone;

    /**
     * The GIS id, point, delete flag and ordering value below are all excluded from export.
     */
    @ExcelIgnore
    private Integer gisId;

    @ExcelIgnore
    private GisPoint2D gisPoint;

    @ExcelIgnore
    private Boolean isDeleteGis;

    @ExcelIgnore
    private Integer orderField;

    @ApiModelProperty(value = "最后数据时间")
    private LocalDateTime lastDataTime;

    @ApiModelProperty(value = "最后流量")
    private String lastFlow;

    @ApiModelProperty(value = "最后流速")
    private String lastSpeed;

    @ApiModelProperty(value = "是否在线  在线：false  离线：true")
    private Boolean isOnline;
}
