package com.valdanix.hs.basic.api.dto.response.geo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 单点几何（GeoModel 的 geometry 类型参数；本工程不读取其字段）
 */
@ApiModel(value = "单点")
@Data
public class GeoSinPoint {
}
