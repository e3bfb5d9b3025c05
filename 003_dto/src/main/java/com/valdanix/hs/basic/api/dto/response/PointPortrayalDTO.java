/*
 * Carries one surveyed point as an API response: its field code and coordinates, cover and shaft
 * attributes, survey and reporting dates, alarm settings, latest level readings, and nested
 * level-meter and flow-meter detail objects. It holds no logic; Lombok builds the accessors and
 * Swagger reads each @ApiModelProperty text for the API docs. Coordinates, elevation, depth,
 * threshold and level values are kept as strings, so any numeric parsing or range check is left to
 * whoever reads them.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class PointPortrayalDTO {

    /**
     * The identifier is a boxed Integer, so it is null until it is set, and it has no Swagger
     * description.
     */
    private Integer id;

    /**
     * 外业点号
     */
    @ApiModelProperty("外业点号")
    private String code;

    /**
     * 经度
     */
    @ApiModelProperty("经度")
    private String x;

    /**
     * 纬度
     */
    @ApiModelProperty("纬度")
    private String y;

    /**
     * 地面高程
     */
    @ApiModelProperty("地面高程")
    private String z;

    /**
     * 节点性质
     */
    @ApiModelProperty("节点性质")
    private String nodeProperty;

    /**
     * 特征点
     */
    @ApiModelProperty("特征点")
    private String feature;

    /**
     * 附属物类型
     */
    @ApiModelProperty("附属物类型")
    private String appendant;

    /**
     * 井盖类型
     */
    @ApiModelProperty("井盖类型id")
    private String wellType;

    /**
     * 井盖规格
     */
    @ApiModelProperty("井盖规格")
    private String wellScale;

    /**
     * 井盖材质
     */
    @ApiModelProperty("井盖材质")

    private String wellTexture;

    /**
     * 井底深
     */
    @ApiModelProperty("井底深")
    private String wellDeep;

    /**
     * 道路名
     */
    @ApiModelProperty("道路名")
    private String roadName;

    /**
     * 道路id
     */
    @ApiModelProperty("道路id")
    private Integer roadId;

    /**
     * 探测日期
     */
    @ApiModelProperty("探测日期")
    private LocalDateTime detectDate;

    /**
     * 竣工日期
     */
    @ApiModelProperty("竣工日期")
    private LocalDateTime completedDate;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 管线性质
     */
    @ApiModelProperty("管线性质")
    private String netType;

    /**
     * gisId
     */
    private Integer gisId;

    /**
     * 窨井液位阈值
     */
    @ApiModelProperty("窨井液位阈值")
    private String levelThresholdValue;

    /**
     * 是否开启预警  0开启  1关闭
     */
    @ApiModelProperty("是否开启预警  0开启  1关闭")
    private Integer isOpenAlarm;

    /**
     * 最后数据时间
     */
    @ApiModelProperty("最后数据时间")
    private LocalDateTime lastLevelTime;

    /**
     * 最后绝对液位值
     */
    @ApiModelProperty("最后绝对液位值")
    private String lastAbsLevel;

    /**
     * 最后黄海标高值
     */
    @ApiModelProperty("最后黄海标高值")
    private String lastHuangLevel;

    /**
     * 液位计设备
     */
    @ApiModelProperty("液位计设备")
    private HsWaterLevelStationDetailDTO levelStationDetailDTO;

    /**
     * 流量计设备
     */
    @ApiModelProperty("流量计设备")
    private HsWaterFlowStationDetailDTO flowStationDetailDTO;

    /**
     * 窨井类别
     */
    @ApiModelProperty("窨井类别")
    private String juncCat;

    /**
     * 窨井类型
     */
    @ApiModelProperty("窨井类型")
    private String juncType;

    /**
     * 窨井形式
     */
    @ApiModelProperty("窨井形式")
    private String juncStyle;

    /**
     * 井盖形状
     */
    @ApiModelProperty("井盖形状")
    private String wellShape;

    /**
     * 区域id
     */
    @ApiModelProperty("区域id")
    private Integer areaId;

    /**
     * 所在乡镇名称
     */
    @ApiModelProperty("所在乡镇名称")
    private String county;

    /**
     * 数据来源
     */
    @ApiModelProperty("数据来源")
    private String dataSrc;

    /**
     * 数据获取日期
     */
    @ApiModelProperty("数据获取日期")
    private LocalDateTime recordDate;

    /**
     * 数据填报单位
     */
    @ApiModelProperty("数据填报单位")
    private String reportDept;

    /**
     * 数据填报日期
     */
    @ApiModelProperty("数据填报日期")
    private LocalDateTime reportDate;
}
