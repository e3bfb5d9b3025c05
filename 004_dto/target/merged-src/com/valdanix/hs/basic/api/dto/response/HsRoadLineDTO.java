package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
*
* 道路管线DTO
*/
@ApiModel(value = "HsRoadLineDTO", description = "道路管线DTO")
@Data
public class HsRoadLineDTO {

    private String lineCode;

    private Integer roadId;

    private String roadName;
}
