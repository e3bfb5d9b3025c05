package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LqPumpingStationDetailDTO {


    private Integer id;

    @ApiModelProperty("泵站名称")
    private String name;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("控制水位")
    private String controlWaterLevel;

    @ApiModelProperty("警戒水位")
    private String warningWaterLevel;

    @ApiModelProperty("泵台数")
    private String pumpTableCount;

    @ApiModelProperty("设计雨水排水能力(m3/s)")
    private String rainDeal;

    @ApiModelProperty("设计污水排水能力(m3/s)")
    private String sewageDeal;

    @ApiModelProperty("前池长")
    private Double forebayLength;

    @ApiModelProperty("前池宽")
    private Double forebayWidth;

    @ApiModelProperty("前池深")
    private String forebayDepth;

    @ApiModelProperty("进水池最高水位")
    private String highLevelIntake;

    @ApiModelProperty("出水池最高水位")
    private String highLevelOuttake;

    @ApiModelProperty("设计暴雨重现期")
    private String stormPeriod;

    @ApiModelProperty("设施状态")
    private String state;

    @ApiModelProperty("联系电话")
    private String tel;

    @ApiModelProperty("权属单位")
    private String ownershipUnit;

    @ApiModelProperty("探测单位")
    private String detectionUnit;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("管联管点id")
    private Integer pointId;

    @ApiModelProperty("管点详情")
    private HsPointDetailDTO hsPointDetailDTO;

    @ApiModelProperty("泵站编号")
    private String code;

}
