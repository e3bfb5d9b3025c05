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
    private Integer id;

    /**
     * 站点编号
     */
    @Excel(name = "编码", width = 20)
    @ApiModelProperty("编码")
    private String code;

    /**
     * 站点名称
     */
    @Excel(name = "名称", width = 20)
    @ApiModelProperty("名称")
    private String name;

    /**
     * 经度
     */
    @Excel(name = "经度", width = 20)
    @ApiModelProperty("经度")
    private String x;

    /**
     * 纬度
     */
    @Excel(name = "纬度", width = 20)
    @ApiModelProperty("纬度")
    private String y;

    /**
     * 站点地址
     */
    @Excel(name = "地址", width = 20)
    @ApiModelProperty("地址")
    private String location;

    /**
     * 所属窨井编码
     */
    @Excel(name = "所属窨井编码", width = 20)
    @ApiModelProperty("所属窨井编码")
    private String belongPointCode;

    /**
     * 所属管线编码
     */
    @Excel(name = "所属管线编码", width = 20)
    @ApiModelProperty("所属管线编码")
    private String belongLineCode;

    /**
     * 负责人
     */
    @Excel(name = "负责人", width = 20)
    @ApiModelProperty("负责人")
    private String dutyPeople;

    /**
     * 联系方式
     */
    @Excel(name = "联系方式", width = 20)
    @ApiModelProperty("联系方式")
    private String phone;

    @ExcelIgnore
    private Integer gisId;

    @ExcelIgnore
    private GisPoint2D gisPoint;

    @ExcelIgnore
    private Boolean isDeleteGis;

    @ExcelIgnore
    private Integer orderField;

    /**
     * 最新时间
     */
    @ApiModelProperty("最后数据时间")
    private LocalDateTime lastDataTime;

    @ApiModelProperty("最后流量")
    private String lastFlow;

    @ApiModelProperty("最后流速")
    private String lastSpeed;

    @ApiModelProperty("最后液位")
    private String lastWaterLevel;

    @ApiModelProperty("是否在线  在线：false  离线：true")
    private Boolean isOnline;

    @ApiModelProperty("流量预警值")
    private String flowAlarmValue;

    @ApiModelProperty("关联管线编码")
    private String concatLineCode;

    @ApiModelProperty("备注")
    private String remark;
}
