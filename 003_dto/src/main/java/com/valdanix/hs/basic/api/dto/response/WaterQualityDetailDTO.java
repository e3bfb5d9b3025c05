/*
 * Carries one water-quality station's details for API responses and spreadsheet export. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString, Swagger annotations describe
 * fields for the API docs, and easypoi's @Excel marks the eight fields that become export columns.
 * Fields without @Excel, such as the latest readings, warning limits and GIS data, reach API
 * output but not the sheet.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * With no final fields, the constructor Lombok generates takes no arguments, so every field starts
 * as null until a setter fills it.
 */
@Data
@ApiModel("水质站dto")
public class WaterQualityDetailDTO {
    /**
     * Export columns follow orderNum rather than declaration order: code 0, name 1, location 2,
     * dutyPeople 3, phone 4, installHeight 5, x 6, y 7, so longitude and latitude come last.
     */
    @ApiModelProperty(name = "id",value = "id")
    private Integer id;
    /**
     * 编号
     */
    @ApiModelProperty(name = "code",value = "编码")
    @Excel(name = "设备编号",orderNum = "0")
    private String code;
    /**
     * 名称
     */
    @ApiModelProperty(name = "name",value = "名称")
    @Excel(name = "设备名称",orderNum = "1")
    private String name;
    /**
     * 经度
     */
    @ApiModelProperty(name = "x",value = "经度")
    @Excel(name = "经度(°)",orderNum = "6")
    private String x;
    /**
     * 纬度
     */
    @ApiModelProperty(name = "y",value = "纬度")
    @Excel(name = "纬度(°)",orderNum = "7")
    private String y;
    /**
     * gis点位id
     */
    @ApiModelProperty(name = "gisId",value = "gisId")
    private Integer gisId;
    /**
     * 位置
     */
    @ApiModelProperty(name = "location",value = "位置")
    @Excel(name = "地址",orderNum = "2")
    private String location;
    /**
     * 所属点位
     */
    @ApiModelProperty(name = "belongPointId",value = "所属点位")
    private Integer belongPointId;
    /**
     * 所属点位
     */
    @ApiModelProperty(name = "belongPointCode",value = "所属点位")
    private String belongPointCode;
    /**
     * 责任人
     */
    @ApiModelProperty(name = "dutyPeople",value = "责任人")
    @Excel(name = "负责人",orderNum = "3")
    private String dutyPeople;
    /**
     * 电话
     */
    @ApiModelProperty(name = "phone",value = "电话")
    @Excel(name = "联系方式",orderNum = "4")
    private String phone;
    /**
     * 是否在线
     */
    @ApiModelProperty(name = "online",value = "是否在线")
    private Boolean online;
    /**
     * 安装高度
     */
    @ApiModelProperty(name = "installHeight",value = "安装高度")
    @Excel(name = "安装高度(m)",orderNum = "5")
    private String installHeight;
    
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastNh",value = "上次氨氮")
    private String lastNh;
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastP",value = "上次总磷")
    private String lastP;
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastCod",value = "上次cod")
    private String lastCod;
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastPh",value = "上次ph")
    private String lastPh;
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastDdl",value = "上次ph")
    private String lastDdl;
    /**
     * 上次数据
     */
    @ApiModelProperty(name = "lastDataTime",value = "上次数据时间")
    private LocalDateTime lastDataTime;
    
    /**
     * 上次数据时间
     */
    private Long lastDataTimeLong;
    
    /**
     * Boxed Integer, so an unset value stays null rather than 0.
     */
    @ApiModelProperty(name = "orderField",value = "排序")
    private Integer orderField;
    
    /**
     * 点位地理信息
     */
    private GisPoint2D gisPoint;
    /**
     * 更新时是否是删除gis点位
     */
    private Boolean isDeleteGis;
    
    /**
     * Held as a code string, separate from belongPointId and belongPointCode above.
     */
    @ApiModelProperty("关联窨井编码")
    private String concatPointCode;
    
    @ApiModelProperty("备注")
    private String remark;
    
    /**
     * Each reading has a lower and an upper bound kept as strings, like the last readings, so
     * comparing a reading with its bounds needs numeric parsing and handling of null or blank
     * values.
     */
    @ApiModelProperty("氨氮预警下限")
    private String nhLowerLimit;
    @ApiModelProperty("氨氮预警上限")
    private String nhUpperLimit;
    @ApiModelProperty("总磷预警下限")
    private String pLowerLimit;
    @ApiModelProperty("总磷预警上限")
    private String pUpperLimit;
    @ApiModelProperty("cod预警下限")
    private String codLowerLimit;
    @ApiModelProperty("cod预警上限")
    private String codUpperLimit;
    @ApiModelProperty("ph预警下限")
    private String phLowerLimit;
    @ApiModelProperty("ph预警上限")
    private String phUpperLimit;
    @ApiModelProperty("ddl预警下限")
    private String ddlLowerLimit;
    @ApiModelProperty("ddl预警上限")
    private String ddlUpperLimit;
    
    /**
     * Carries both the area id and its name, so clients can show the town without a second lookup.
     */
    @ApiModelProperty("区域id")
    private Integer areaId;
    
    @ApiModelProperty("所在乡镇名称")
    private String areaName;
    
    /**
     * Boxed Boolean, so null is a third state distinct from false.
     */
    @ApiModelProperty("预警状态 1预警")
    private Boolean warnState;
    
    @ApiModelProperty("状态")
    private Integer status;
    
}
