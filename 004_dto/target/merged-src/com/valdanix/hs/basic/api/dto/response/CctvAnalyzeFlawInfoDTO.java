package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class CctvAnalyzeFlawInfoDTO {

    private Integer id;

    @ApiModelProperty(value = "管段编码")
    private String lineCode;

    @ApiModelProperty(value = "cctv管段编码")
    private String cctvLineCode;

    @ApiModelProperty(value = "管段直径")
    private String ds;

    @ApiModelProperty(value = "管段材质")
    private String texture;

    @ApiModelProperty(value = "管段类型")
    private String netType;

    @ApiModelProperty(value = "管段长度")
    private String lineLength;

    @ApiModelProperty(value = "起点埋深")
    private String startDeep;

    @ApiModelProperty(value = "终点埋深")
    private String endDeep;

    private String startPoint;

    private String endPoint;

    @ApiModelProperty(value = "检测长度")
    private String lineMonitorLength;

    @ApiModelProperty(value = "视频id")
    private Integer videoId;

    @ApiModelProperty(value = "视频路径集合")
    private List<String> videoPaths;

    @ApiModelProperty(value = "检测报告ID")
    private Integer infoId;

    @ApiModelProperty(value = "检测报告结束时间")
    private LocalDateTime monitorEndTime;

    @ApiModelProperty(value = "综合评估")
    private List<FlawAssessDetailDTO> assessInfoDTO;

    @ApiModelProperty(value = "细项")
    private List<CctvFlawThinDTO> thinDTOs;
}
