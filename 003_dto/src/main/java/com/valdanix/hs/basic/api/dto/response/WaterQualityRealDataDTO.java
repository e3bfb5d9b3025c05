/*
 * Describes one water-quality monitoring station for API responses: its identity, coordinates,
 * location, contact person, online status, previous readings with their time, current readings,
 * sort order and area. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 * The Swagger annotations supply the Chinese field labels shown in the API docs.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@ApiModel("水质数据dto")
public class WaterQualityRealDataDTO {
    @ApiModelProperty(name = "id", value = "id")
    private Integer id;
    @ApiModelProperty(name = "code", value = "编码")
    private String code;
    @ApiModelProperty(name = "name", value = "名称")
    private String name;
    /**
     * Longitude and latitude are plain strings, so any parsing or range check is left to the code
     * that reads them.
     */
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
    /**
     * A Boolean wrapper, so online can be null when unset, as well as true or false.
     */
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
    @ApiModelProperty(name = "lastDdl", value = "上次电导率")
    private String lastDdl;
    @ApiModelProperty(name = "lastDataTime", value = "上次数据时间")
    private LocalDateTime lastDataTime;
    /**
     * Holds the last data time as a Long beside the LocalDateTime above; nothing here keeps the
     * two in step, and it has no Swagger label.
     */
    private Long lastDataTimeLong;
    @ApiModelProperty(name = "orderField", value = "排序")
    private Integer orderField;
    /**
     * The current readings reuse the last* field names without the prefix, and they are strings
     * too.
     */
    @ApiModelProperty("氨氮")
    private String nh;
    @ApiModelProperty("总磷")
    private String p;
    @ApiModelProperty("COD")
    private String cod;
    @ApiModelProperty("pH")
    private String ph;
    @ApiModelProperty("电导率")
    private String ddl;
    @ApiModelProperty("区域id")
    private Integer areaId;
    @ApiModelProperty("所在乡镇名称")
    private String county;
}
