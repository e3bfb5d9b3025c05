/*
 * Carries one manhole point's attributes both as an API response model, described through Swagger
 * annotations, and as a row for EasyPOI spreadsheet export. Each @Excel field becomes a 20-wide
 * column headed by its name, while @ExcelIgnore fields and the unannotated area fields stay out of
 * the sheet. Lombok's @Data supplies accessors, equals, hashCode and toString, so the class holds
 * no logic of its own.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class HsPointDetailDTO {

    /**
     * Internal key, returned in responses but excluded from the exported sheet.
     */
    @ExcelIgnore
    private Integer id;

    @Excel(name = "窨井编码",width = 20)
    @ApiModelProperty("窨井编码")
    private String code;

    @Excel(name = "窨井类别",width = 20)
    @ApiModelProperty("窨井类别")
    private String juncCat;

    @Excel(name = "窨井类型",width = 20)
    @ApiModelProperty("窨井类型")
    private String juncType;

    @Excel(name = "窨井形式",width = 20)
    @ApiModelProperty("窨井形式")
    private String juncStyle;

    @Excel(name = "井深",width = 20)
    @ApiModelProperty("井深")
    private String wellDeep;

    /**
     * Ground elevation is held as a String, like x and y, so it is exported as text with no
     * numeric conversion here.
     */
    @Excel(name = "地面高程",width = 20)
    @ApiModelProperty("地面高程")
    private String z;

    @Excel(name = "井盖形状",width = 20)
    @ApiModelProperty("井盖形状")
    private String wellShape;

    @Excel(name = "井盖规格",width = 20)
    @ApiModelProperty("井盖规格")
    private String wellScale;

    @Excel(name = "井盖材质",width = 20)
    @ApiModelProperty("井盖材质")
    private String wellTexture;

    /**
     * x and y hold longitude and latitude as strings, separate from the hsPoint geometry further
     * down, which is not exported.
     */
    @Excel(name = "经度",width = 20)
    @ApiModelProperty("经度")
    private String x;

    @Excel(name = "纬度",width = 20)
    @ApiModelProperty("纬度")
    private String y;

    @Excel(name = "道路名",width = 20)
    @ApiModelProperty("道路名")
    private String roadName;

    @ApiModelProperty("区域id")
    private Integer areaId;

    @ApiModelProperty("所在乡镇名称")
    private String areaName;

    @Excel(name = "所属乡镇",width = 20)
    @ApiModelProperty("所属乡镇")
    private String county;

    @Excel(name = "权属单位",width = 20)
    @ApiModelProperty("权属单位")
    private String ownershipUnit;

    @Excel(name = "数据来源",width = 20)
    @ApiModelProperty("数据来源")
    private String dataSrc;

    /**
     * Date-time fields go into their columns with no format pattern set on the annotation.
     */
    @Excel(name = "数据获取日期",width = 20)
    @ApiModelProperty("数据获取日期")
    private LocalDateTime recordDate;

    @Excel(name = "填报单位",width = 20)
    @ApiModelProperty("填报单位")
    private String reportDept;

    @Excel(name = "填报日期",width = 20)
    @ApiModelProperty("填报日期")
    private LocalDateTime reportDate;

    @ExcelIgnore
    @ApiModelProperty("节点性质")
    private String nodeProperty;

    @ExcelIgnore
    @ApiModelProperty("特征点")
    private String feature;

    @ExcelIgnore
    @ApiModelProperty("附属物类型")
    private String appendant;

    @ExcelIgnore
    @ApiModelProperty("井盖类型")
    private String wellType;

    @ExcelIgnore
    @ApiModelProperty("道路id")
    private Integer roadId;

    @ExcelIgnore
    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    @ExcelIgnore
    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    @ExcelIgnore
    @ApiModelProperty("备注")
    private String remark;

    @ExcelIgnore
    @ApiModelProperty("gis id")
    private Integer gisId;

    @ExcelIgnore
    @ApiModelProperty("点信息")
    private GisPoint2D hsPoint;

    @ExcelIgnore
    @ApiModelProperty("状态：1：正常 2：窨井液位预警")
    private Integer alarmStatus;

    /**
     * Because this is a Boolean wrapper, Lombok generates getIsHasDevice and setIsHasDevice rather
     * than an is-prefixed getter, so tools that read getters see the property as isHasDevice.
     */
    @ExcelIgnore
    @ApiModelProperty("是否有设备  true有  false无")
    private Boolean isHasDevice;

    @ExcelIgnore
    @ApiModelProperty("窨井液位阈值")
    private String levelThresholdValue;

    @ExcelIgnore
    @ApiModelProperty("是否开启预警  0开启  1关闭")
    private Integer isOpenAlarm;

    @ExcelIgnore
    @ApiModelProperty("最后数据时间")
    private LocalDateTime lastLevelTime;

    /**
     * Both last-level values are strings, read together with lastLevelTime as the most recent
     * reading.
     */
    @ExcelIgnore
    @ApiModelProperty("最后绝对液位值")
    private String lastAbsLevel;

    @ExcelIgnore
    @ApiModelProperty("最后黄海标高值")
    private String lastHuangLevel;


}
