package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class CctvMonitorDTO {

    @ApiModelProperty("报告ID")
    private Integer infoId;

    @ApiModelProperty("报告名称")
    private String infoCode;

    @ApiModelProperty("报告时间")
    private String infoTime;

    @ApiModelProperty("缺陷视频路径集合")
    private List<String> videoPaths;

    private Integer videoId;

    @ApiModelProperty("细项")
    private List<CctvFlawThinDTO> thinDTOList;

}
