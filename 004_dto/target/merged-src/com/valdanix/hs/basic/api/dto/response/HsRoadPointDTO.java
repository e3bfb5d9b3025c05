package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
*
* 道路窨井DTO
*/
@ApiModel(value = "HsRoadPointDTO", description = "道路窨井DTO")
@Data
public class HsRoadPointDTO {

    private String pointCode;

    private Integer roadId;

    private String roadName;
}
