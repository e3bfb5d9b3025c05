package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class LqSewageTreatmentPlantDetailDTO {

    private Integer id;

    @ApiModelProperty("污水厂名称")
    private String name;

    @ApiModelProperty("污水处理级别")
    private String dealLevel;

    @ApiModelProperty("处理设施类型")
    private String type;

    @ApiModelProperty("污水处理方法")
    private String dealMethod;

    @ApiModelProperty("受纳水体编码")
    private String riverCode;

    @ApiModelProperty("污水设计处理规模(m3/日)")
    private String sewageScale;

    @ApiModelProperty("雨水设计处理规模(m3/日)")
    private String rainScale;

    @ApiModelProperty("污泥设计处理规模(m3/日)")
    private String sludgeScale;

    @ApiModelProperty("污泥处置方式")
    private String sludgeDealMethod;

    @ApiModelProperty("水泵台数")
    private String waterPumpCount;

    @ApiModelProperty("污水处理工艺")
    private String sewageDealWorkmanship;

    @ApiModelProperty("污泥处理工艺")
    private String sludgeDealWorkmanship;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("管点详情")
    private HsPointDetailDTO hsPointDetailDTO;

    @ApiModelProperty("经度")
    private Double longitude;

    @ApiModelProperty("纬度")
    private Double latitude;

    @ApiModelProperty("gisId")
    private Integer gisId;

    @ApiModelProperty("污水厂编号")
    private String code;

    @ApiModelProperty("建成日期")
    private LocalDateTime buildDate;
}
