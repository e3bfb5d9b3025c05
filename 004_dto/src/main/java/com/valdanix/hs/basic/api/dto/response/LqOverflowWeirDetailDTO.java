/*
 * Detail view of an overflow weir: its own code, name and type, plus the id and nested details of
 * the pipe point it is attached to.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 溢流堰详情
 */
@Data
public class LqOverflowWeirDetailDTO {

    /**
     * This field has no Swagger annotation, so the generated docs show it without a description.
     */
    private Integer id;

    @ApiModelProperty("编号")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("关联管点id")
    private Integer pointId;

    @ApiModelProperty("管点详情")
    private HsPointDetailDTO hsPointDetailDTO;
}
