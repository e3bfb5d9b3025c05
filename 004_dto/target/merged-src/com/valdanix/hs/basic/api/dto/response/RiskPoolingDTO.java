package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "淤积风险DTO")
@Data
public class RiskPoolingDTO {

	@ApiModelProperty(value = "液位")
	private String waterLevel;
	@ApiModelProperty(value = "流量")
	private String waterFlow;
	@ApiModelProperty(value = "时间")
	private String time;
	@ApiModelProperty(value = "淤积风险值")
	private String riskValue = "12";

}
