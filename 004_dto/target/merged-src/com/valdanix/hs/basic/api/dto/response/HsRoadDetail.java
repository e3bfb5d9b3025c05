package com.valdanix.hs.basic.api.dto.response;

import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
* @Description : 道路列表
*/
@Data
public class HsRoadDetail {

	private Integer id;

	@ApiModelProperty(value = "道路名")
	private String roadName;

	@ApiModelProperty(value = "片区id")
	private Integer districtId;

	private String districtName;

	@ApiModelProperty(value = "道路长度")
	private String roadLength;

	@ApiModelProperty(value = "关联点位编码")
	private List<String> pointCodes;

	@ApiModelProperty(value = "关联线编码")
	private List<String> lineCodes;

	@ApiModelProperty(value = "gis_id")
	private Integer gisId;

	@ApiModelProperty(value = "gis面信息")
	private GisRegion2D gisRegion;

	private Boolean isDeleteGis;

}
