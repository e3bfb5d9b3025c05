package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 管段详情及左右两侧点位、管段列表dto
 */
@Data
public class SurfaceDTO {
    @ApiModelProperty("左侧点位")
    private PointDTO leftPoint;
    @ApiModelProperty("右侧点位")
    private PointDTO rightPoint;
    @ApiModelProperty("管段详情")
    private LineDTO lineDTO;
    /**
     * Neither list is initialised here, so both stay null until set.
     */
    @ApiModelProperty("左侧管段列表")
    private List<LineInDTO> leftCodes;
    @ApiModelProperty("右侧管段列表")
    private List<LineInDTO> rightCodes;

}
