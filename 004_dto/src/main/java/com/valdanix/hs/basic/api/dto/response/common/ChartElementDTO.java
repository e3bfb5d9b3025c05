/*
 * A generic chart data point whose name and value types are chosen by the caller, with an optional
 * type, count and total. With chain = true each setter returns this, e.g. new
 * ChartElementDTO<String, Integer>().setName("A").setValue(3).
 */
package com.valdanix.hs.basic.api.dto.response.common;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 图表元素：名称 N，值 V
 */
@Data
@Accessors(chain = true)
public class ChartElementDTO<N, V> {

    @ApiModelProperty(value = "名称")
    private N name;

    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "值")
    private V value;

    @ApiModelProperty(value = "数量")
    private Integer num;

    @ApiModelProperty(value = "总数")
    private Integer total;
}
