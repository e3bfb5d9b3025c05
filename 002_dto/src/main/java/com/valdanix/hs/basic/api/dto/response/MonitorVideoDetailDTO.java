/*
 * Response record describing one inspection video, tied to its CCTV inspection record by
 * monitorInfoId, with pipe details and an optional nested file description; Lombok @Data generates
 * accessors.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 视频信息
 */
@Data
public class MonitorVideoDetailDTO {

    private Long id;

    @ApiModelProperty(value = "cctv检测基础信息id")
    private Long monitorInfoId;

    @ApiModelProperty(value = "视频名称")
    private String videoName;

    @ApiModelProperty(value = "管线编号")
    private String lineCode;

    /**
     * Score and level are plain text, so this record enforces no numeric range.
     */
    @ApiModelProperty(value = "分值")
    private String score;

    @ApiModelProperty(value = "缺陷")
    private String defects;

    @ApiModelProperty(value = "等级")
    private String level;

    /**
     * Nothing in this class keeps fileId and hsFileDTO consistent; whoever fills the record sets
     * both.
     */
    @ApiModelProperty(value = "文件ID")
    private Long fileId;

    private HsFileDTO hsFileDTO;

    @ApiModelProperty(value = "线长度")
    private String lineLength;

    @ApiModelProperty(value = "线类型")
    private String lineType;

    @ApiModelProperty(value = "线材质")
    private String lineTexture;
}
