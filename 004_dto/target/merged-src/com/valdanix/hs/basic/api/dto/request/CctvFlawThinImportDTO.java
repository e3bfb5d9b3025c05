package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvFlawThinImportDTO {

    @Excel(name = "管段编号", width = 20, fixedIndex = 0)
    @ApiModelProperty("管段编号")
    private String cctvLineCode;

    @Excel(name = "管段直径(mm)", width = 20, fixedIndex = 1)
    @ApiModelProperty("管段直径(mm)")
    private String ds;

    @Excel(name = "管段材质", width = 20, fixedIndex = 2)
    @ApiModelProperty("管段材质")
    private String texture;

    @Excel(name = "管段类型", width = 20, fixedIndex = 3)
    @ApiModelProperty("管段类型")
    private String netType;

    @Excel(name = "起点埋深(m)", width = 20, fixedIndex = 4)
    @ApiModelProperty("起点埋深(m)")
    private String startDeep;

    @Excel(name = "终点埋深(m)", width = 20, fixedIndex = 5)
    @ApiModelProperty("终点埋深(m)")
    private String endDeep;

    @Excel(name = "管段长度(m)", width = 20, fixedIndex = 6)
    @ApiModelProperty("管段长度(m)")
    private String lineLength;

    @Excel(name = "检测长度(m)", width = 20, fixedIndex = 7)
    @ApiModelProperty("检测长度")
    private String lineMonitorLength;

    @Excel(name = "录像文件名称", width = 20, fixedIndex = 8)
    @ApiModelProperty("录像文件名称")
    private String videoPath;

    @Excel(name = "距离(m)", width = 20, fixedIndex = 9)
    @ApiModelProperty("距离(m)")
    private String thinDistance;

    @Excel(name = "缺陷名称代码", width = 20, fixedIndex = 10)
    @ApiModelProperty("缺陷名称代码")
    private String thinCode;

    @Excel(name = "分值", width = 20, fixedIndex = 11)
    @ApiModelProperty("分值")
    private String thinScore;

    @Excel(name = "等级", width = 20, fixedIndex = 12)
    @ApiModelProperty("等级")
    private String thinLevel;

    @Excel(name = "缺陷描述", width = 20, fixedIndex = 13)
    @ApiModelProperty("缺陷描述")
    private String describe;

    @Excel(name = "损坏状况", width = 20, fixedIndex = 14)
    @ApiModelProperty("损坏状况")
    private String damage;

    @Excel(name = "修复/养护建议", width = 20, fixedIndex = 15)
    @ApiModelProperty("修复/养护建议")
    private String repairAdjust;

    @Excel(name = "图片名称", width = 20, fixedIndex = 16)
    @ApiModelProperty("图片名称")
    private String picPath;

    @ExcelIgnore
    private String x;

    @ExcelIgnore
    private String y;
}
