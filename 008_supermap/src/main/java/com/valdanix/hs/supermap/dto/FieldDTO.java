/*
 * One attribute of a GIS feature, with both name and value carried as strings.
 */
package com.valdanix.hs.supermap.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FieldDTO {
    @ApiModelProperty("字段名")
    private String name;

    @ApiModelProperty("字段值")
    private String value;
}
