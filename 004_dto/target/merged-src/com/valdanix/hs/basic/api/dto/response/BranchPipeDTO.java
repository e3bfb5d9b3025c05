package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BranchPipeDTO {

    private Integer id;
    @ApiModelProperty("主管编号")
    private String mainLineCode;

    @ApiModelProperty("支管方位")
    private String branchLineLocation;

    @ApiModelProperty("支管井位")
    private String branchPointLocation;

    @ApiModelProperty("支管编码")
    private String branchLineCode;

    @ApiModelProperty("支管管径")
    private String branchDs;

    @ApiModelProperty("支管管材")
    private String branchTexture;

    @ApiModelProperty("接入管种")
    private String joinPipe;

    @ApiModelProperty("报告id")
    private Integer infoId;

    @ApiModelProperty("排水户（有填写）")
    private String drainAwayWater;

    @ApiModelProperty("超标排水情况")
    private String overproof;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("封头情况（无填写）")
    private String headPlate;

    @ApiModelProperty("水位情况")
    private String waterLevel;

    @ApiModelProperty("是否接入")
    private String isJoin;
}
