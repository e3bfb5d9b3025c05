package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ManHoleConcatLinesDTO {

    @ApiModelProperty(value = "井信息")
    private HsPointDetailDTO pointDetailDTO;

    @ApiModelProperty(value = "左边管段信息")
    private List<HsLineDetailDTO> leftLines;

    @ApiModelProperty(value = "右边管段信息")
    private List<HsLineDetailDTO> rightLines;

}
