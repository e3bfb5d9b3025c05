package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class WaterLevelDetailDTO {

    @ExcelIgnore
    private Integer id;
    @Excel(name = "编号", width = 20)
    @ApiModelProperty("编号")
    private String code;
    @Excel(name = "名称", width = 20)
    @ApiModelProperty("名称")
    private String name;
    @Excel(name = "所属窨井编码", width = 20)
    @ApiModelProperty("所属窨井编码")
    private String belongPointCode;
    @Excel(name = "负责人", width = 20)
    @ApiModelProperty("负责人")
    private String dutyPeople;
    @Excel(name = "联系方式", width = 20)
    @ApiModelProperty("联系方式")
    private String phone;
    @Excel(name = "地址", width = 20)
    @ApiModelProperty("地址")
    private String location;
    @Excel(name = "经度", width = 20)
    @ApiModelProperty("经度")
    private String x;
    @Excel(name = "纬度", width = 20)
    @ApiModelProperty("纬度")
    private String y;
    /**
     * 传感器安装高度
     */
    @Excel(name = "安装高度", width = 20)
    @ApiModelProperty("安装高度 ")
    private String installHeight;
    @ApiModelProperty("排序 ")
    @ExcelIgnore
    private Integer orderField;

    @ExcelIgnore
    private Integer gisId;

    @ExcelIgnore
    private GisPoint2D gisPoint;

    @ExcelIgnore
    private Boolean isDeleteGis;

    @ExcelIgnore
    @ApiModelProperty("最后时间")
    private LocalDateTime lastLevelTime;

    @ExcelIgnore
    @ApiModelProperty("最后液位值")
    private String lastWaterLevel;

    @ExcelIgnore
    @ApiModelProperty("是否在线 0在线 1离线")
    private Boolean isOnline;

    @ExcelIgnore
    @ApiModelProperty("类型 1超声波 2压力式")
    private Integer type;

    @ApiModelProperty("绝对液位")
    private String absLevel;

    @ApiModelProperty("黄海标高")
    private String huangLevel;

    @ApiModelProperty("预警阈值")
    private String alarmValue;

    @ApiModelProperty("满溢预警值")
    private String overflowValue;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("关联窨井编码")
    private String concatPointCode;

}
