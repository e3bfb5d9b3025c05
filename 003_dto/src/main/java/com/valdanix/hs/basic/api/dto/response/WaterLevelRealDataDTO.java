/*
 * Response payload for a liquid-level gauge's real-time state: identity, contact, position, latest
 * reading, online flag, owning manhole and area. Readings, coordinates and install height travel
 * as Strings, time stamps as LocalDateTime without a zone, and Lombok's @Data supplies accessors,
 * equals, hashCode and toString.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class WaterLevelRealDataDTO {
    private Integer id;

    @ApiModelProperty("编号")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("负责人")
    private String dutyPeople;

    @ApiModelProperty("联系方式")
    private String phone;

    @ApiModelProperty("地址")
    private String location;

    @ApiModelProperty("经度")
    private String x;

    @ApiModelProperty("纬度")
    private String y;

    private Integer gisId;

    @ApiModelProperty("最后时间")
    private LocalDateTime lastLevelTime;

    @ApiModelProperty("最后液位值")
    private String lastWaterLevel;

    /**
     * As a Boolean wrapper it may be null, and Lombok names its getter getIsOnline rather than
     * isOnline.
     */
    @ApiModelProperty("是否在线 0离线 1在线")
    private Boolean isOnline;

    @ApiModelProperty("安装高度 ")
    private String installHeight;

    @ApiModelProperty("排序")
    private Integer orderField;

    @ApiModelProperty("所属窨井编号")
    private String belongPointCode;

    @ApiModelProperty("绝对液位值")
    private String absLevel;

    @ApiModelProperty("黄海标高值")
    private String huangLevel;

    @ApiModelProperty("类型 1超声波 2压力式")
    private Integer type;

    @ApiModelProperty("区域id")
    private Integer areaId;

    @ApiModelProperty("所在乡镇名称")
    private String county;

    private Integer stationId;

    private String waterLevel;

    private LocalDateTime dataTime;

}
