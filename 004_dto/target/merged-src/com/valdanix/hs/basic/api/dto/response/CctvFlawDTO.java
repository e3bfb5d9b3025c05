package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class CctvFlawDTO {

    private Integer id;

    @ApiModelProperty(value = "管段编码")
    private String lineCode;

    @ApiModelProperty(value = "cctv管段编码")
    private String cctvLineCode;

    @ApiModelProperty(value = "cctv管段直径")
    private String ds;

    @ApiModelProperty(value = "cctv管段材质")
    private String texture;

    @ApiModelProperty(value = "cctv管段类型")
    private String netType;

    @ApiModelProperty(value = "cctv管段长度")
    private String lineLength;

    @ApiModelProperty(value = "cctv起点埋深")
    private String startDeep;

    @ApiModelProperty(value = "cctv终点埋深")
    private String endDeep;

    @ApiModelProperty(value = "cctv检测长度")
    private String lineMonitorLength;

    @ApiModelProperty(value = "视频id")
    private Integer videoId;

    private String videoPath;

    private String videoName;

    @ApiModelProperty(value = "检测报告ID")
    private Integer infoId;

    @ApiModelProperty(value = "缺陷数")
    private Integer flawCount;

    @ApiModelProperty(value = "细项")
    private List<CctvFlawThinDTO> thins;

}
