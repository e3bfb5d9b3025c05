/*
 * Carries an ID, layer index and GisPoint list; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GisLine {
    @ApiModelProperty("主键ID")
    private Integer id;

    @ApiModelProperty("图层序号")
    private Integer xuhao;

    @ApiModelProperty("点位集合")
    List<GisPoint> pointList;
}
