package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 管道检测信息导入
 */
@Data
public class CctvMonitorInfoImportDTO {

    @Excel(name = "检测报告编号", width = 20)
    @ApiModelProperty("检测报告编号")
    private String code;

    @Excel(name = "检测时间", width = 20)
    @ApiModelProperty("检测时间")
    private String monitorTime;

    @Excel(name = "检测机构", width = 20)
    @ApiModelProperty("检测机构")
    private String monitorDepartment;

    @Excel(name = "工程名称", width = 20)
    @ApiModelProperty("工程名称")
    private String projectName;

    @Excel(name = "工程地点", width = 30)
    @ApiModelProperty("工程地点")
    private String projectLocation;

    @Excel(name = "检测管段", width = 30)
    @ApiModelProperty("检测管段")
    private String pipeCode;

    @Excel(name = "管道类型", width = 20)
    @ApiModelProperty("管道类型")
    private String pipeType;

    @Excel(name = "管道直径", width = 20)
    @ApiModelProperty("管道直径")
    private String pipeDs;

    @Excel(name = "管道材质", width = 20)
    @ApiModelProperty("管道材质")
    private String pipeTexture;

    @Excel(name = "管道段数", width = 20)
    @ApiModelProperty("管道段数")
    private Integer pipeCount;

    @Excel(name = "管道长度(m)", width = 20)
    @ApiModelProperty("管道长度")
    private String pipeLength;

    @Excel(name = "检测性质", width = 20)
    @ApiModelProperty("检测性质")
    private String monitorProperty;

    @Excel(name = "检测结论", width = 30)
    @ApiModelProperty("结论")
    private String result;

}
