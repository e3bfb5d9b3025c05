package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisRegion2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LqReceivingWaterBodyAddDTO {

    private Integer id;
    @ApiModelProperty(value = "gisId")
    private Integer gisId;

    @ApiModelProperty(value = "类型(1.湖泊 2.河流)")
    private Integer type;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "调蓄容积(m3)")
    private String regulatioVolume;

    @ApiModelProperty(value = "水面面积(m3)")
    private String area;

    @ApiModelProperty(value = "常水位(m)")
    private String normalWaterLevel;

    @ApiModelProperty(value = "警戒水位(m)")
    private String warnLevel;

    @ApiModelProperty(value = "河段长度")
    private String length;

    @ApiModelProperty(value = "起点河底标高(m)")
    private String riverBottomElevationStart;

    @ApiModelProperty(value = "终点河底标高(m)")
    private String riverBottomElevationEnd;

    @ApiModelProperty(value = "流向")
    private String flowTo;

    @ApiModelProperty(value = "关联管点id")
    private Integer pointId;

    @ApiModelProperty(value = "点信息")
    private GisRegion2D lqRegion;

    @ApiModelProperty(value = "受纳水体名称")
    private String name;


}
