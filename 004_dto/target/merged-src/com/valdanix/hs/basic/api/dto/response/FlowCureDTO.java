package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class FlowCureDTO {

    @ApiModelProperty("\u65f6\u95f4")
    private List<LocalDateTime> localTimes;

    @ApiModelProperty("\u6d41\u91cf")
    private List<String> flows;

    @ApiModelProperty("\u6d41\u901f")
    private List<String> speeds;

    @ApiModelProperty("\u6db2\u4f4d")
    private List<String> waterLevels;


    @ApiModelProperty("\u6d41\u91cf\u9884\u8b66\u503c")
    private List<String> flowAlarmValue;
}
