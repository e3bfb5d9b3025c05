package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvReverseDTO {
    private Integer id;

    @ApiModelProperty(value = "报告id")
    private Integer infoId;

    @ApiModelProperty(value = "河道名称")
    private String riverName;

    @ApiModelProperty(value = "河道水质")
    private String riverQuality;

    @ApiModelProperty(value = "倒虹管段")
    private String reverseLineCode;

    @ApiModelProperty(value = "上下游高差")
    private String upDownHeight;

    @ApiModelProperty(value = "检查井落底情况")
    private String dropInfo;

    @ApiModelProperty(value = "管道淤积情况")
    private String depositInfo;

    @ApiModelProperty(value = "管道渗漏情况")
    private String leakageInfo;

    @ApiModelProperty(value = "视频id")
    private Integer videoId;

    private String videoName;

    private String videoPath;

    @ApiModelProperty(value = "备注")
    private String remark;
}
