package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class InterSurfaceDTO {

    @ApiModelProperty("管道列表")
    List<LineCrossDTO> lines ;

    @ApiModelProperty("间距列表")
    List<Double> spacing;
}
