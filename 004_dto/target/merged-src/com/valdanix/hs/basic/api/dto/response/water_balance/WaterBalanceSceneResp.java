package com.valdanix.hs.basic.api.dto.response.water_balance;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class WaterBalanceSceneResp {
    private Integer id;
    @ApiModelProperty("水平衡场景名称")
    private String sceneName;

    @ApiModelProperty("乡镇id")
    private Integer areaId;
    @ApiModelProperty("乡镇名称")
    private String areaName;

    @ApiModelProperty("供水水厂或泵站")
    private Integer waterPlantId;
    @ApiModelProperty("供水水厂或泵站")
    private String waterPlantName;

    @ApiModelProperty("供水片区人口（人）")
    private Integer totalPeople;

    @ApiModelProperty("水平衡场景片区人口(人)")
    private Integer scenePeople;

    @ApiModelProperty("供水系数")
    private Double waterSupplyRate;

    @ApiModelProperty("排水流量设备")
    private Integer flowStationId;
    @ApiModelProperty("排水流量设备")
    private String flowStationName;

    @ApiModelProperty("污水COD设备")
    private Integer codStationId;
    @ApiModelProperty("污水COD设备")
    private String codStationName;

    @ApiModelProperty("雨水电导率设备")
    private Integer ddlStationId;
    @ApiModelProperty("雨水电导率设备")
    private String ddlStationName;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("面是否绘制")
    private Integer isPolygonExist;

    @ApiModelProperty("面图层")
    private String region;
}
