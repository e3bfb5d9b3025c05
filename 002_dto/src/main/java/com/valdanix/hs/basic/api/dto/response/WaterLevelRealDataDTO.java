/*
 * Carries one water-logging level sensor's profile and latest reading out of the API: its
 * identity, contact, location, mounting height and most recent level with its time. Lombok @Data
 * generates the accessors, equals, hashCode and toString from these fields. Each annotated field's
 * Swagger description documents the response model.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 渍水液位 输出dto
 * </p>
 *
 */
@Data

public class WaterLevelRealDataDTO {

    /**
     * Record identifier; unlike most fields here, it and gisId carry no Swagger description, so
     * the documented model lists them without text.
     */
    private Long id;
    /**
     * 编号
     **/
    @ApiModelProperty(value = "编号")
    private String code;

    /**
     * 名称
     **/
    @ApiModelProperty(value = "名称")
    private String name;
    /**
     * 负责人
     **/
    @ApiModelProperty(value = "负责人")
    private String dutyPeople;
    /**
     * 联系方式
     **/
    @ApiModelProperty(value = "联系方式")
    private String phone;
    /**
     * 地址
     **/
    @ApiModelProperty(value = "地址")
    private String location;

    /**
     * 经度
     **/
    @ApiModelProperty(value = "经度")
    private String x;
    /**
     * 纬度
     **/
    @ApiModelProperty(value = "纬度")
    private String y;

    /**
     * gisId
     **/
    private Integer gisId;


    /**
     * 最后液位时间
     **/
    @ApiModelProperty(value = "最后时间")
    private LocalDateTime lastLevelTime;
    /**
     * 最后液位值
     **/
    @ApiModelProperty(value = "最后液位值")
    private String lastWaterLevel;

    /**
     * 是否在线 0在线 1离线
     **/
    @ApiModelProperty(value = "是否在线 0在线 1离线")
    private Boolean isOnline;

    /**
     * 安装高度
     **/
    @ApiModelProperty(value = "安装高度 ")
    private String installHeight;

    /**
     * 排序
     **/
    @ApiModelProperty(value = "排序")
    private Integer orderField;
    /**
     * 所属窨井编号
     **/
    @ApiModelProperty(value = "所属窨井编号")
    private String belongPointCode;

    /**
     * 绝对液位值
     **/
    @ApiModelProperty(value = "绝对液位值")
    private String absLevel;

    /**
     * 黄海标高值
     **/
    @ApiModelProperty(value = "黄海标高值")
    private String huangLevel;
}
