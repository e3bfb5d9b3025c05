/*
 * Defines a recursive map node for pipe defects. The same type serves as a manhole or a defect
 * point and, at the top level, as a line that holds start, end and defect points.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FlawMapDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "窨井编号")
    private String code;

    @ApiModelProperty(value = "缺陷代码")
    private String type;

    @ApiModelProperty(value = "缺陷等级")
    private Integer thinLevel;

    @ApiModelProperty(value = "经度")
    private String lon;

    @ApiModelProperty(value = "纬度")
    private String lat;

    /**
     * These fields refer back to this type, so Lombok's equals, hashCode and toString recurse
     * through startPoint, endPoint and thins; the graph must have no cycles.
     */
    @ApiModelProperty(value = "起点")
    private FlawMapDTO startPoint;

    @ApiModelProperty(value = "终点")
    private FlawMapDTO endPoint;

    @ApiModelProperty(value = "缺陷点")
    private List<FlawMapDTO> thins;
}
