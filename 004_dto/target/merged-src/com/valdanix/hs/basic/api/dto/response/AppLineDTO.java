package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AppLineDTO {

    private Integer id;
    @ApiModelProperty("最后充溢度值")
    private String  lastFull;
    @ApiModelProperty("最后流量值")
    private String  lastFlow;
    @ApiModelProperty("管线性质  WS/YS")
    private String  netType;
    @ApiModelProperty("长度")
    private String  lineLength;
    @ApiModelProperty("管径")
    private String  ds;
    @ApiModelProperty("管段编码")
    private String  code;

    @ApiModelProperty("所属道路")
    private String  roadName;

    @ApiModelProperty("埋设方式")
    private String layWay;

    @ApiModelProperty("材质")
    private String lineTexture;

    @ApiModelProperty("健康度")
    private String healthValue;


}
