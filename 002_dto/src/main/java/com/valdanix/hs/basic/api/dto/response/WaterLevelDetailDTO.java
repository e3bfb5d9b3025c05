/*
 * Carries the details of one water level station for API responses and for spreadsheet export. The
 * EasyPOI @Excel annotations choose which fields become export columns, each with a header and a
 * width of 20. Fields marked @ExcelIgnore are left out of the export, as are the last three
 * fields, which have no @Excel. The Swagger annotations label the fields in the API documentation,
 * and the GIS fields tie the station to a map point.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so equality also
 * compares gisPoint through GisPoint2D's own equals.
 */
@Data
public class WaterLevelDetailDTO {
    /**
     * 主键id
     * 不需要导出
     */
    @ExcelIgnore
    private Long id;
    /**
     * 编码
     */
    @Excel(name = "编号", width = 20)
    @ApiModelProperty(value = "编号")
    private String code;
    /**
     * 名称
     */
    @Excel(name = "名称", width = 20)
    @ApiModelProperty(value = "名称")
    private String name;
    /**
     * 所属窨井编码
     */
    @Excel(name = "所属窨井编码", width = 20)
    @ApiModelProperty(value = "所属窨井编码")
    private String belongPointCode;
    /**
     * 负责人
     */
    @Excel(name = "负责人", width = 20)
    @ApiModelProperty(value = "负责人")
    private String dutyPeople;
    /**
     * 联系方式
     */
    @Excel(name = "联系方式", width = 20)
    @ApiModelProperty(value = "联系方式")
    private String phone;
    /*
     * 地址
     */
    @Excel(name = "地址", width = 20)
    @ApiModelProperty(value = "地址")
    private String location;
    /**
     * 经度
     */
    @Excel(name = "经度", width = 20)
    @ApiModelProperty(value = "经度")
    private String x;
    /**
     * 纬度
     */
    @Excel(name = "纬度", width = 20)
    @ApiModelProperty(value = "纬度")
    private String y;
    /**
     * 安装高度
     */
    @Excel(name = "安装高度", width = 20)
    @ApiModelProperty(value = "安装高度 ")
    private String installHeight;
    /**
     * 排序
     */
    @ExcelIgnore
    @ApiModelProperty(value = "排序 ")
    private Integer orderField;
    /**
     * gis点位ID
     */
    @ExcelIgnore
    private Integer gisId;
    /**
     * gis点位
     */
    @ExcelIgnore
    private GisPoint2D gisPoint;
    /**
     * Being a Boolean wrapper, it may be null, and Lombok names its accessors getIsDeleteGis and
     * setIsDeleteGis.
     */
    @ExcelIgnore
    private Boolean isDeleteGis;
    /**
     * 最后时间
     */
    @ApiModelProperty("最后时间")
    private LocalDateTime lastLevelTime;
    /**
     * 最后液位值
     */
    @ApiModelProperty("最后液位值")
    private String lastWaterLevel;
    /**
     * 是否在线 0在线 1离线
     */
    @ApiModelProperty("是否在线 0在线 1离线")
    private Boolean isOnline;
}
