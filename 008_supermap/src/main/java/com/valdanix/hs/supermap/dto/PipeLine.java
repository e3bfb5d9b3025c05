/*
 * Repeats the GisLine fields without inheriting them, and adds start and end codes, a line code, a
 * colour and a flow direction.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class PipeLine {
    @ApiModelProperty("主键ID")
    private Integer id;

    @ApiModelProperty("图层序号")
    private Integer xuhao;

    @ApiModelProperty("点位集合")
    List<GisPoint> pointList;

    @ApiModelProperty("起始点编码")
    private String startCode;

    @ApiModelProperty("终点编码")
    private String endCode;

    @ApiModelProperty("线编码")
    private String code;

    @ApiModelProperty("颜色")
    private String color;

    @ApiModelProperty("流向  0正向 1反向 2双向")
    private Integer direction;
}
