package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ManHoleThresholdDTO {

	@ApiModelProperty("窨井ID")
	private Integer pointId;

	@ApiModelProperty("窨井编码")
	private String pointCode;

	@ApiModelProperty("道路ID")
	private Integer roadId;
	
	@ApiModelProperty("道路名称")
	private String roadName;
	
	@ApiModelProperty("设备ID")
	private Integer deviceId;
	
	@ApiModelProperty("设备名称")
	private String deviceName;
	
	@ApiModelProperty("液位阈值")
	private String levelThresholdValue;
	
	@ApiModelProperty("液位满溢预警值")
	private String fullAlertValue;
	
	@ApiModelProperty("状态 0启用 1停用")
	private Integer isOpenAlarm;
	
	@ApiModelProperty("类型 1超声波 2压力式")
	private Integer type;

}
