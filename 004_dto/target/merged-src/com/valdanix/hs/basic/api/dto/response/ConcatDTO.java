package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ConcatDTO {
    @ApiModelProperty(value = "点编号")
    private List<String> pCodes;

    @ApiModelProperty(value = "线编号")
    private List<String> lCodes;
}
