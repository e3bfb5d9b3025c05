/*
 * Holds the data a client sends for one town record. It covers descriptive text, a district link,
 * comma-separated file ids, and a GIS point and region with a flag for each. Population and area
 * are kept as strings, so any numeric check or conversion happens wherever the request is used.
 */
package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field below.
 */
@Data
public class TownAddOrUpdateRequest {

    /**
     * Because id, districtId and both delete flags are boxed types, each stays null when the
     * client leaves it out. That lets code tell an absent value apart from zero or false.
     */
    private Long id;

    /**
     * 镇街名称
     */
    @ApiModelProperty(value = "镇街名称")
    private String townName;

    /**
     * 人口数
     */
    @ApiModelProperty(value = "人口数")
    private String peopleCount;

    /**
     * 面积（平方公里）
     */
    @ApiModelProperty(value = "面积（平方公里）")
    private String townArea;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人")
    private String dutyPeople;

    /**
     * 负责人电话
     */
    @ApiModelProperty(value = "负责人电话")
    private String dutyPeoplePhone;

    /**
     * 联系部门
     */
    @ApiModelProperty(value = "联系部门")
    private String concatDep;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人")
    private String concatPeople;

    /**
     * 联系人电话
     */
    @ApiModelProperty(value = "联系人电话")
    private String concatPeoplePhone;

    /**
     * 片区id
     */
    @ApiModelProperty(value = "片区ID ")
    private Long districtId;

    /**
     * 地址
     */
    @ApiModelProperty(value = "地址")
    private String townAddress;

    /**
     * 文件id集合，逗号隔开
     */
    @ApiModelProperty(value = "文件id集合，逗号隔开")
    private String fileIds;

    /**
     * gis点信息
     */
    @ApiModelProperty(value = "gis点信息")
    private GisPoint2D hsPoint;

    /**
     * gis面信息
     */
    @ApiModelProperty(value = "gis面信息")
    private GisRegion2D hsRegion;

    /**
     * 是否删除点信息
     */
    private Boolean isDeletePoint;

    /**
     * 是否删除面信息
     */
    private Boolean isDeleteRegion;
}
