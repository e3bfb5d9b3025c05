package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
* @Description : 流量站-列表
*/
@Data
public class HsWaterFlowStationDetailDTO {

	private Integer id;

	@ApiModelProperty(value = "编码")
	private String code;

	@ApiModelProperty(value = "名称")
	private String name;

	@ApiModelProperty(value = "经度")
	private String x;

	@ApiModelProperty(value = "纬度")
	private String y;

	@ApiModelProperty(value = "地址")
	private String location;

	@ApiModelProperty(value = "负责人")
	private String dutyPeople;

	@ApiModelProperty(value = "联系方式")
	private String phone;

	private Integer gisId;

	@ApiModelProperty(value = "最后数据时间")
	private LocalDateTime lastDataTime;

	@ApiModelProperty(value = "最后流量")
	private String lastFlow;

	@ApiModelProperty(value = "最后流速")
	private String lastSpeed;

	@ApiModelProperty(value = "是否在线  在线：false  离线：true")
	private Boolean isOnline;

	@ApiModelProperty(value = "排序")
	private Integer orderField;

	@ApiModelProperty(value = "所属窨井")
	private String pointCode;

	@ApiModelProperty(value = "所属管段")
	private String lineCode;

}
