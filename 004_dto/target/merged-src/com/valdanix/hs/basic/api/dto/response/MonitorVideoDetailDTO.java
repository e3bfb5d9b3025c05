package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class MonitorVideoDetailDTO {
    private Integer id;

    @ApiModelProperty("cctv检测基础信息id")
    private Integer monitorInfoId;

    @ApiModelProperty("视频名称")
    private String videoName;

    @ApiModelProperty("管线编号")
    private String lineCode;

    @ApiModelProperty("分值")
    private String score;

    @ApiModelProperty("缺陷")
    private String defects;

    @ApiModelProperty("等级")
    private String level;

    @ApiModelProperty("文件ID")
    private Integer fileId;

    private HsFileDTO hsFileDTO;

    @ApiModelProperty("线长度")
    private String lineLength;

    @ApiModelProperty("线类型")
    private String lineType;

    @ApiModelProperty("线材质")
    private String lineTexture;
}
