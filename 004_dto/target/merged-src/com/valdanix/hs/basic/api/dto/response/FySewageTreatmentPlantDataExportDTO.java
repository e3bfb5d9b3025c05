package com.valdanix.hs.basic.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * @Description 污水处理厂数据
 */
@Data
public class FySewageTreatmentPlantDataExportDTO {
    @ApiModelProperty("时间")
    private LocalDateTime dataTime;
    @ApiModelProperty("时间转化")
    @Excel(name = "时间", orderNum = "0")
    private String dataTimeStr;
    //进水参数
    @ApiModelProperty("进水瞬时量")
    @Excel(name = "进水瞬时量(Nm³/h)", orderNum = "1")
    private String inInstantaneousQuantity;
    @ApiModelProperty("进水累计量")
    @Excel(name = "进水累计量(Nm³)", orderNum = "2")
    private String inTotal;
    @ApiModelProperty("进水cod")
    @Excel(name = "进水COD(mg/L)", orderNum = "3")
    private String inCod;
    @ApiModelProperty("进水nh3n")
    @Excel(name = "进水NH3-N(mg/L)", orderNum = "4")
    private String inNh3N;
    @ApiModelProperty("进水总磷")
    @Excel(name = "进水总磷(mg/L)", orderNum = "5")
    private String inP;
    @ApiModelProperty("进水悬浮物")
    @Excel(name = "进水悬浮物(mg/L)", orderNum = "6")
    private String inSuspendSolids;
    @ApiModelProperty("进水大肠菌群")
    @Excel(name = "进水大肠菌群(个/L)", orderNum = "7")
    private String inColiformGroup;
    @ApiModelProperty("进水ph")
    @Excel(name = "进水PH值", orderNum = "8")
    private String inPh;
    @ApiModelProperty("进水水温")
    @Excel(name = "进水水温(℃)", orderNum = "9")
    private String inTemperature;

    //出水参数
    @ApiModelProperty("出水瞬时量")
    @Excel(name = "出水瞬时量(Nm³/h)", orderNum = "10")
    private String outInstantaneousQuantity;
    @ApiModelProperty("出水累计量")
    @Excel(name = "出水累计量(Nm³)", orderNum = "11")
    private String outTotal;
    @ApiModelProperty("出水cod")
    @Excel(name = "出水COD(mg/L)", orderNum = "12")
    private String outCod;
    @ApiModelProperty("出水nh3n")
    @Excel(name = "出水NH3-N(mg/L)", orderNum = "13")
    private String outNh3N;
    @ApiModelProperty("出水总磷")
    @Excel(name = "出水总磷(mg/L)", orderNum = "14")
    private String outP;
    @ApiModelProperty("出水悬浮物")
    @Excel(name = "出水悬浮物(mg/L)", orderNum = "15")
    private String outSuspendSolids;
    @ApiModelProperty("出水大肠菌群")
    @Excel(name = "出水大肠菌群(个/L)", orderNum = "16")
    private String outColiformGroup;
    @ApiModelProperty("出水ph")
    @Excel(name = "出水PH值", orderNum = "17")
    private String outPh;
    @ApiModelProperty("出水水温")
    @Excel(name = "出水水温(℃)", orderNum = "18")
    private String outTemperature;

    @ApiModelProperty("检查员")
    @Excel(name = "检查员", orderNum = "19")
    private String inspector;
    @ApiModelProperty("记录员")
    @Excel(name = "记录员", orderNum = "20")
    private String recorder;
    @ApiModelProperty("备注")
    @Excel(name = "备注", orderNum = "21")
    private String remake;



}
