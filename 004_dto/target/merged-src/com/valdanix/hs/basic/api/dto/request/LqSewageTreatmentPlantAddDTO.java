package com.valdanix.hs.basic.api.dto.request;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class LqSewageTreatmentPlantAddDTO {


    private Integer id;

    @ApiModelProperty(value = "污水厂名称")
    private String name;

    @ApiModelProperty(value = "污水处理级别")
    private String dealLevel;

    @ApiModelProperty(value = "处理设施类型")
    private String type;

    @ApiModelProperty(value = "污水处理方法")
    private String dealMethod;

    @ApiModelProperty(value = "受纳水体编码")
    private String riverCode;

    @ApiModelProperty(value = "污水设计处理规模(m3/日)")
    private String sewageScale;

    @ApiModelProperty(value = "雨水设计处理规模(m3/日)")
    private String rainScale;

    @ApiModelProperty(value = "污泥设计处理规模(m3/日)")
    private String sludgeScale;


    @ApiModelProperty(value = "污泥处置方式")
    private String sludgeDealMethod;

    @ApiModelProperty(value = "水泵台数")
    private String waterPumpCount;

    @ApiModelProperty(value = "污水处理工艺")
    private String sewageDealWorkmanship;

    @ApiModelProperty(value = "污泥处理工艺")
    private String sludgeDealWorkmanship;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "经度")
    private Double longitude;

    @ApiModelProperty(value = "纬度")
    private Double latitude;

    @ApiModelProperty(value = "gisId")
    private Integer gisId;

    @ApiModelProperty(value = "关联管点id")
    List<Integer> ponitIds;

    @ApiModelProperty(value = "点信息")
    private GisPoint2D hsPoint;

    @ApiModelProperty(value = "污水厂编号")
    private String code;

    @ApiModelProperty(value = "建成日期")
    private LocalDateTime buildDate;

}
