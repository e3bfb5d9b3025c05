/*
 * A region feature given by its boundary points, with layer xuhao, an id and attribute fields,
 * shaped like GisLine2D.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GisRegion2D {
    @ApiModelProperty("主键ID")
    private Integer id;

    @ApiModelProperty("图层序号")
    private Integer xuhao;

    @ApiModelProperty("边界点位集合")
    private List<GisPoint2D> pointList;

    @ApiModelProperty("属性字段")
    private List<FieldDTO> fieldDTOS;
}
