/*
 * Bundles one manhole's detail for an API response: survey attributes, cover and well properties,
 * road and area references and alert thresholds. It also nests a real-time status object and a
 * linked device object. Lombok generates accessors and value-based equality over all fields, so
 * the nested objects take part in equals and hashCode too.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class ManHoleDetailDTO {

    /**
     * id
     */
    private Integer id;

    /**
     * 管线性质
     */
    @ApiModelProperty(value = "管线性质")
    private String netType;

    /**
     * 外业点号/编码
     */
    @ApiModelProperty(value = "外业点号/编码")
    private String code;

    /**
     * 经度
     */
    @ApiModelProperty(value = "经度")
    private String x;

    /**
     * 纬度
     */
    @ApiModelProperty(value = "纬度")
    private String y;

    /**
     * 地面高程
     */
    @ApiModelProperty(value = "地面高程")
    private String z;

    @ApiModelProperty(value = "井盖类型")
    private String wellType;

    @ApiModelProperty(value = "井盖规格")
    private String wellScale;

    @ApiModelProperty(value = "井盖材质")
    private String wellTexture;

    /**
     * Depth is a String, like the coordinates and elevation above, so callers must parse it before
     * doing any arithmetic.
     */
    @ApiModelProperty(value = "井底深")
    private String wellDeep;

    @ApiModelProperty(value = "道路名")
    private String roadName;

    @ApiModelProperty(value = "道路id")
    private Integer roadId;

    @ApiModelProperty(value = "gisID")
    private Integer gisId;

    @ApiModelProperty(value = "附属物类型")
    private String appendant;

    @ApiModelProperty(value = "节点性质")
    private String nodeProperty;

    /**
     * Nothing here initialises this or the linked device object, so both stay null unless a caller
     * sets them.
     */
    @ApiModelProperty(value = "实时监测")
    private RealStatusDTO realStatusDTO;

    @ApiModelProperty(value = "关联设备")
    private ConcatLevelDTO levelDTO;

    /**
     * Both thresholds are Strings with no numeric range enforced in this class.
     */
    @ApiModelProperty(value = "窨井液位阈值")
    private String levelThresholdValue;

    @ApiModelProperty(value = "窨井满溢预警值")
    private String fullAlertValue;

    @ApiModelProperty(value = "窨井类别")
    private String juncCat;

    @ApiModelProperty(value = "窨井类型")
    private String juncType;

    @ApiModelProperty(value = "窨井形式")
    private String juncStyle;

    @ApiModelProperty(value = "井盖形状")
    private String wellShape;

    @ApiModelProperty(value = "区域id")
    private Integer areaId;

    @ApiModelProperty(value = "区域名称")
    private String areaName;
}
