package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class HsPointDetailDTO {

    @ExcelIgnore
    private Integer id;

    @Excel(name = "管线性质", width = 20)
    @ApiModelProperty("管线性质")
    private String netType;

    @Excel(name = "外业点号", width = 20)
    @ApiModelProperty("外业点号")
    private String code;

    @Excel(name = "经度", width = 20)
    @ApiModelProperty("经度")
    private String x;

    @Excel(name = "纬度", width = 20)
    @ApiModelProperty("纬度")
    private String y;

    @Excel(name = "地面高程", width = 20)
    @ApiModelProperty("地面高程")
    private String z;

    @Excel(name = "节点性质", width = 20)
    @ApiModelProperty("节点性质")
    private String nodeProperty;

    @Excel(name = "特征点", width = 20)
    @ApiModelProperty("特征点")
    private String feature;

    @Excel(name = "附属物类型", width = 20)
    @ApiModelProperty("附属物类型")
    private String appendant;

    @Excel(name = "井盖类型", width = 20)
    @ApiModelProperty("井盖类型")
    private String wellType;

    @Excel(name = "井盖规格", width = 20)
    @ApiModelProperty("井盖规格")
    private String wellScale;

    @Excel(name = "井盖材质", width = 20)
    @ApiModelProperty("井盖材质")
    private String wellTexture;

    @Excel(name = "井底深", width = 20)
    @ApiModelProperty("井底深")
    private String wellDeep;

    @Excel(name = "道路名", width = 20)
    @ApiModelProperty("道路名")
    private String roadName;

    @ExcelIgnore
    @ApiModelProperty("道路id")
    private Integer roadId;

    @Excel(name = "探测日期", width = 20)
    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    @Excel(name = "竣工日期", width = 20)
    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    @Excel(name = "备注", width = 20)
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

    @ExcelIgnore
    @ApiModelProperty("最后绝对液位值")
    private String lastAbsLevel;

    @ExcelIgnore
    @ApiModelProperty("最后黄海标高值")
    private String lastHuangLevel;
}
