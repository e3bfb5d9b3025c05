package com.valdanix.hs.basic.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 支管信息excel导入
 */
@Data
public class CctvBranchPipeImportDTO {

	@Excel(name = "序号", width = 20, fixedIndex = 0)
	@ApiModelProperty("序号")
	private Integer xuhao;

	@Excel(name = "主管编号", width = 20, fixedIndex = 1)
	@ApiModelProperty("主管编号")
	private String mainLineCode;

	@Excel(name = "支管方位", width = 20, fixedIndex = 2)
	@ApiModelProperty("支管方位")
	private String branchLineLocation;

	@Excel(name = "支管井位", width = 20, fixedIndex = 3)
	@ApiModelProperty("支管井位")
	private String branchPointLocation;

	@Excel(name = "支管编号", width = 20, fixedIndex = 4)
	@ApiModelProperty("支管编号")
	private String branchLineCode;

	@Excel(name = "支管管径", width = 20, fixedIndex = 5)
	@ApiModelProperty("支管管径")
	private String branchDs;

	@Excel(name = "支管管材", width = 20, fixedIndex = 6)
	@ApiModelProperty("支管管材")
	private String branchTexture;

	@Excel(name = "有否接入", width = 20, fixedIndex = 7)
	@ApiModelProperty("有否接入")
	private String isJoin;

	@Excel(name = "接入管种", width = 20, fixedIndex = 8)
	@ApiModelProperty("接入管种")
	private String joinPipe;

	@Excel(name = "排水户（有填写）", width = 20, fixedIndex = 9)
	@ApiModelProperty("排水户（有填写）")
	private String drainAwayWater;

	@Excel(name = "封头情况（无填写）", width = 20, fixedIndex = 10)
	@ApiModelProperty("封头情况（无填写）")
	private String headPlate;

	@Excel(name = "超标排水情况", width = 20, fixedIndex = 11)
	@ApiModelProperty("超标排水情况")
	private String overproof;

	@Excel(name = "水位情况", width = 20, fixedIndex = 12)
	@ApiModelProperty("水位情况")
	private String waterLevel;

	@Excel(name = "备注", width = 20, fixedIndex = 13)
	@ApiModelProperty("备注")
	private String remark;
}
