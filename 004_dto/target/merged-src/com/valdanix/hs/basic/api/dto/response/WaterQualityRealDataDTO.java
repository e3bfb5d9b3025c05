package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 水质实时数据表 dto
 * </p>
 *
 */
@ApiModel("水质数据dto")
@Data
public class WaterQualityRealDataDTO {
    @ApiModelProperty(value = "id",name="id")
    private Integer id;



    @ApiModelProperty(value = "编码",name="code")
    private String code;

    @ApiModelProperty(value = "名称",name="name")
    private String name;

    @ApiModelProperty(value = "经度",name="x")
    private String x;

    @ApiModelProperty(value = "纬度",name="y")
    private String y;

    @ApiModelProperty(value = "gisId",name="gisId")
    private Integer gisId;

    @ApiModelProperty(value = "位置",name="location")
    private String location;


    @ApiModelProperty(value = "所属点位",name="belongPointCode")
    private String belongPointCode;

    @ApiModelProperty(value = "责任人",name="dutyPeople")
    private String dutyPeople;

    @ApiModelProperty(value = "电话",name="phone")
    private String phone;


    @ApiModelProperty(value = "是否在线",name="online")
    private Boolean online;

    @ApiModelProperty(value = "安装高度",name="installHeight")
    private String installHeight;

    @ApiModelProperty(value = "上次氨氮",name="lastNh")
    private String lastNh;

    @ApiModelProperty(value = "上次总磷",name="lastP")
    private String lastP;

    @ApiModelProperty(value = "上次cod",name="lastCod")
    private String lastCod;

    @ApiModelProperty(value = "上次ph",name="lastPh")
    private String lastPh;

    @ApiModelProperty(value = "上次数据时间",name="lastDataTime")
    private LocalDateTime lastDataTime;

    private Long lastDataTimeLong;

    @ApiModelProperty(value = "排序",name="orderField")
    private Integer orderField;

    @ApiModelProperty("氨氮")
    private String nh;
    @ApiModelProperty("总磷")
    private String p;
    @ApiModelProperty("COD")
    private String cod;
    @ApiModelProperty("pH")
    private String ph;


}
