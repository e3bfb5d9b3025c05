package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class FlowRealDTO {

	@ApiModelProperty("时间")
	private Long time;
	
	@ApiModelProperty("流量")
	private String flow;
	
	@ApiModelProperty("速度")
	private String speed;
	
	@ApiModelProperty("液位")
	private String waterLevel;

	@ApiModelProperty("液位")
	private String totalFlow;
}
