package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LevelDistributionDTO {
    @ApiModelProperty(value="预警水位")
    private Integer inWarningCount;
    @ApiModelProperty(value="正常水位")
    private Integer normalCount;
}
