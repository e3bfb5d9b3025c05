package com.valdanix.hs.basic.api.dto.response.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "地理信息")
@Data
public class GeoModel<T> {
    /**
     * 主键id，修改必填
     */
    @ApiModelProperty(value = "主键id，修改必填")
    private Integer objectId;
    /**
     * 经纬度
     */
    @ApiModelProperty(value = "经纬度")
    private T geometry;
}
