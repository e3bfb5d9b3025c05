package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TownAddOrUpdateRequest {
    private Integer id;

    @ApiModelProperty("镇街名称")
    private String townName;

    @ApiModelProperty("人口数")
    private String peopleCount;

    @ApiModelProperty("面积（平方公里）")
    private String townArea;

    @ApiModelProperty("负责人")
    private String dutyPeople;

    @ApiModelProperty("负责人电话")
    private String dutyPeoplePhone;

    @ApiModelProperty("联系部门")
    private String concatDep;

    @ApiModelProperty("联系人")
    private String concatPeople;

    @ApiModelProperty("联系人电话")
    private String concatPeoplePhone;

    @ApiModelProperty("片区ID ")
    private Integer districtId;

    @ApiModelProperty("地址")
    private String townAddress;

    @ApiModelProperty("文件id集合，逗号隔开")
    private String fileIds;

    @ApiModelProperty("gis点信息")
    private GisPoint2D hsPoint;

    @ApiModelProperty("gis面信息")
    private GisRegion2D hsRegion;

    private Boolean isDeletePoint;

    private Boolean isDeleteRegion;
}
