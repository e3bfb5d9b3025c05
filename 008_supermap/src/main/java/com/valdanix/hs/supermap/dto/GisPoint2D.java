/*
 * A point feature with X, Y and Z, its layer xuhao, an id and attribute fields. GisLine2D and
 * GisRegion2D also use it for their vertices.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GisPoint2D {
    @ApiModelProperty("主键ID")
    private Integer id;

    @ApiModelProperty("图层序号")
    private Integer xuhao;

    @ApiModelProperty("经度/X")
    private Double x;

    @ApiModelProperty("纬度/Y")
    private Double y;

    @ApiModelProperty("高程/Z")
    private Double z;

    @ApiModelProperty("属性字段")
    private List<FieldDTO> fieldDTOS;
}
