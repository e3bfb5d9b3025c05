package com.valdanix.hs.basic.api.dto.response;

import com.valdanix.hs.supermap.dto.GisPoint2D;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@ApiModel("水质站dto")
@Data
public class WaterQualityDetailDTO {


    @ApiModelProperty(name = "id", value = "id")
    private Integer id;


    @ApiModelProperty(name = "code", value = "编码")
    private String code;

    @ApiModelProperty(name = "name", value = "名称")
    private String name;

    @ApiModelProperty(name = "x", value = "经度")
    private String x;

    @ApiModelProperty(name = "y", value = "纬度")
    private String y;

    @ApiModelProperty(name = "gisId", value = "gisId")
    private Integer gisId;

    @ApiModelProperty(name = "location", value = "位置")
    private String location;

    @ApiModelProperty(name = "belongPointCode", value = "所属点位")
    private String belongPointCode;

    @ApiModelProperty(name = "dutyPeople", value = "责任人")
    private String dutyPeople;

    @ApiModelProperty(name = "phone", value = "电话")
    private String phone;

    @ApiModelProperty(name = "online", value = "是否在线")
    private Boolean online;

    @ApiModelProperty(name = "installHeight", value = "安装高度")
    private String installHeight;

    @ApiModelProperty(name = "lastNh", value = "上次氨氮")
    private String lastNh;

    @ApiModelProperty(name = "lastP", value = "上次总磷")
    private String lastP;

    @ApiModelProperty(name = "lastCod", value = "上次cod")
    private String lastCod;

    @ApiModelProperty(name = "lastPh", value = "上次ph")
    private String lastPh;

    @ApiModelProperty(name = "lastDataTime", value = "上次数据时间")
    private LocalDateTime lastDataTime;

    private Long lastDataTimeLong;

    @ApiModelProperty(name = "orderField", value = "排序")
    private Integer orderField;

    private GisPoint2D gisPoint;

    private Boolean isDeleteGis;

    @ApiModelProperty("关联窨井编码")
    private String concatPointCode;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("氨氮预警下限")
    private String nhLowerLimit;

    @ApiModelProperty("氨氮预警上限")
    private String nhUpperLimit;

    @ApiModelProperty("总磷预警下限")
    private String pLowerLimit;

    @ApiModelProperty("总磷预警上限")
    private String pUpperLimit;

    @ApiModelProperty("cod预警下限")
    private String codLowerLimit;

    @ApiModelProperty("cod预警上限")
    private String codUpperLimit;


    @ApiModelProperty("ph预警下限")
    private String phLowerLimit;

    @ApiModelProperty("ph预警上限")
    private String phUpperLimit;

}
