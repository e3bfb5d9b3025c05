/*
 * A flat response row that pairs a pipeline with its CCTV line code, a manhole code and a
 * position.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CctvAnalyzeLineDetailDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "管线编号")
    private String lineCode;

    /**
     * This is a field separate from lineCode, so the two codes are carried independently for the
     * same row.
     */
    @ApiModelProperty(value = "cctv管线编号")
    private String cctvLineCode;

    @ApiModelProperty(value = "检查井编号")
    private String pointCode;

    /**
     * Coordinates are strings, not numbers, so callers must parse them; GpsDTO holds the same pair
     * as Double.
     */
    @ApiModelProperty(value = "经度")
    private String lon;

    @ApiModelProperty(value = "纬度")
    private String lat;
}
