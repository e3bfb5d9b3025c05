package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class CctvInfoDetailDTO {

    private Integer id;

    @ApiModelProperty("检测报告编号")
    private String code;

    @ApiModelProperty("检测机构")
    private String monitorDepartment;

    @ApiModelProperty("检测开始时间")
    private LocalDateTime monitorStartTime;

    @ApiModelProperty("检测结束时间")
    private LocalDateTime monitorEndTime;

    @ApiModelProperty("工程名称")
    private String projectName;

    @ApiModelProperty("工程地点")
    private String projectLocation;

    @ApiModelProperty("检测性质")
    private String monitorProperty;

    @ApiModelProperty("管道材质")
    private String pipeTexture;

    @ApiModelProperty("管道类型")
    private String pipeType;

    @ApiModelProperty("管道直径")
    private String pipeDs;

    @ApiModelProperty("结论")
    private String result;

    @ApiModelProperty("管道段数")
    private Integer pipeCount;

    @ApiModelProperty("管道长度")
    private String pipeLength;

    @ApiModelProperty("结构性缺陷个数")
    private Integer constructionCount;

    @ApiModelProperty("功能性缺陷个数")
    private Integer functionCount;

    @ApiModelProperty("视频个数")
    private Integer videoCount;



}
