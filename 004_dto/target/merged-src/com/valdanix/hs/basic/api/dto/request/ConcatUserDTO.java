package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ConcatUserDTO {
    @ApiModelProperty("对象ID")
    private Integer entityId;
    @ApiModelProperty("对象编码")
    private String entityCode;
    @ApiModelProperty("人员ID集合")
    private List<Integer> userIds;
}
