package com.valdanix.hs.basic.api.dto.request;

import io.swagger.annotations.ApiModel;

/**
 * 片区边界点：DistrictRequestDTO.districtPoint 的元素，代码中未读取其任何字段
 */
@ApiModel(value = "LqDistrictPointDTO", description = "片区边界点")
public class LqDistrictPointDTO {
}
