package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvReverseImportDTO {

    @Excel(name = "序号", width = 20)
    @ApiModelProperty("序号")
    private Integer xuhao;

    @Excel(name = "河道名称", width = 20)
    @ApiModelProperty("河道名称")
    private String riverName;

    @Excel(name = "河道水质", width = 20)
    @ApiModelProperty("河道水质")
    private String riverQuality;

    @Excel(name = "倒虹管段", width = 20)
    @ApiModelProperty("倒虹管段")
    private String reverseLineCode;

    @Excel(name = "检查井落底情况", width = 20)
    @ApiModelProperty("检查井落底情况")
    private String dropInfo;

    @Excel(name = "上下游管高差", width = 20)
    @ApiModelProperty("上下游管高差")
    private String upDownHeight;

    @Excel(name = "管道淤积情况", width = 20)
    @ApiModelProperty("管道淤积情况")
    private String depositInfo;

    @Excel(name = "管道渗漏情况", width = 20)
    @ApiModelProperty("管道渗漏情况")
    private String leakageInfo;

    @Excel(name = "录像文件名称", width = 20)
    @ApiModelProperty("录像文件名称")
    private String videoCurrentPath;

    @Excel(name = "备注", width = 20)
    @ApiModelProperty("备注")
    private String remark;

}
