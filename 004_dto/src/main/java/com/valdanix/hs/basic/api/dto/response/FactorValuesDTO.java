/*
 * Holds one device's readings, ordered by time; the values are strings, so numeric charts must
 * parse each entry and handle nulls.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FactorValuesDTO {

    @ApiModelProperty(value = "设备名称")
    private String deviceName;

    @ApiModelProperty(value = "按时间排列的值")
    private List<String> values;
}
