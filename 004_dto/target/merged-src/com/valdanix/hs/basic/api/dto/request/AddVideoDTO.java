package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AddVideoDTO {
    @ApiModelProperty(value = "检测信息id")
    private Integer monitorId;

    @ApiModelProperty(value = "视频名称", required = true)
    private String videoName;

    @ApiModelProperty(value = "视频文件ID")
    private Integer videoId;
}
