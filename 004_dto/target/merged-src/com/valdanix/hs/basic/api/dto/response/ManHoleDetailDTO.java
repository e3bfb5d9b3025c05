package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ManHoleDetailDTO {

	private Integer id;
	
	@ApiModelProperty("管线性质")
	private String netType;
	
	@ApiModelProperty("外业点号/编码")
	private String code;
	
	@ApiModelProperty("经度")
	private String x;
	
	@ApiModelProperty("纬度")
	private String y;
	
	@ApiModelProperty("地面高程")
	private String z;
	
	@ApiModelProperty("井盖类型")
	private String wellType;
	
	@ApiModelProperty("井盖规格")
	private String wellScale;
	
	@ApiModelProperty("井盖材质")
	private String wellTexture;
	
	@ApiModelProperty("井底深")
	private String wellDeep;
	
	@ApiModelProperty("道路名")
	private String roadName;
	
	@ApiModelProperty("道路id")
	private Integer roadId;
	
	@ApiModelProperty("gisID")
	private Integer gisId;
	
	@ApiModelProperty("附属物类型")
	private String appendant;

	@ApiModelProperty("节点性质")
	private String nodeProperty;
	
	@ApiModelProperty("实时监测")
	private RealStatusDTO realStatusDTO;
	
	@ApiModelProperty("关联设备")
	private ConcatLevelDTO levelDTO;
	
	@ApiModelProperty("窨井液位阈值")
	private String levelThresholdValue;
	
	@ApiModelProperty("窨井满溢预警值")
	private String fullAlertValue;
}
