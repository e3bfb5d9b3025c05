package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 用于存放本段缺陷数据
 */
@Data
public class CctvAnalyzeFlawDTO {

    @ApiModelProperty("1")
    private List<CctvAnalyzeLineDetailDTO> one;

    @ApiModelProperty("2")
    private List<CctvAnalyzeLineDetailDTO> two;

    @ApiModelProperty("3")
    private List<CctvAnalyzeLineDetailDTO> three;

    @ApiModelProperty("4")
    private List<CctvAnalyzeLineDetailDTO> four;
}
