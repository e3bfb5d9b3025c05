/*
 * Carries the fields for creating or updating a district in one request body: name, sort order,
 * map region ID and geometry, colour, owning organisation and boundary points, plus a flag asking
 * to clear its stored geographic data. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DistrictRequestDTO {

    @ApiModelProperty(value = "主键ID")
    private Integer id;

    /**
     * 片区名称
     */
    @ApiModelProperty(value = "片区名称")
    private String districtName;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer orderField;

    /**
     * supermap二维面ID
     */
    @ApiModelProperty(value = "supermap二维面ID")
    private Integer gisId;

    /**
     * gis面信息
     */
    @ApiModelProperty(value = "gis面信息")
    private GisRegion2D hsRegion;

    /**
     * Boxed Boolean, so a client can omit it and send null, which differs from an explicit false;
     * the description marks true as the value that requests clearing.
     */
    @ApiModelProperty(value = "是否清除地理信息 清理：true")
    private Boolean IsDeleteGis;

    @ApiModelProperty(value = "颜色")
    private String color;

    @ApiModelProperty(value = "机构ID")
    private Integer organizationId;

    @ApiModelProperty("片区边界点")
    private List<LqDistrictPointDTO> districtPoint;
}
