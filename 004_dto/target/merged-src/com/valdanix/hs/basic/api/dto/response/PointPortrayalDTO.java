package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class PointPortrayalDTO {

    private Integer id;

    @ApiModelProperty("外业点号")
    private String code;

    @ApiModelProperty("经度")
    private String x;

    @ApiModelProperty("纬度")
    private String y;

    @ApiModelProperty("地面高程")
    private String z;

    @ApiModelProperty("节点性质")
    private String nodeProperty;

    @ApiModelProperty("特征点")
    private String feature;

    @ApiModelProperty("附属物类型")
    private String appendant;

    @ApiModelProperty("井盖类型id")
    private String wellType;

    @ApiModelProperty("井盖规格")
    private String wellScale;

    @ApiModelProperty("井盖材质")
    private String wellTexture;

    @ApiModelProperty("井底深")
    private String wellDeep;

    @ApiModelProperty("道路名")
    private String roadName;

    @ApiModelProperty("道路id")
    private Integer roadId;

    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("管线性质")
    private String netType;

    private Integer gisId;

    @ApiModelProperty("窨井液位阈值")
    private String levelThresholdValue;

    @ApiModelProperty("是否开启预警  0开启  1关闭")
    private Integer isOpenAlarm;
    @ApiModelProperty("最后数据时间")
    private LocalDateTime lastLevelTime;
    @ApiModelProperty("最后绝对液位值")
    private String lastAbsLevel;
    @ApiModelProperty("最后黄海标高值")
    private String lastHuangLevel;

    @ApiModelProperty("液位计设备")
    private HsWaterLevelStationDetailDTO levelStationDetailDTO;

    @ApiModelProperty("流量计设备")
    private HsWaterFlowStationDetailDTO flowStationDetailDTO;

}
