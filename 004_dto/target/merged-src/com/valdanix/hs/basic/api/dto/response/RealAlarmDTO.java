package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 实时预警DTO
 */
@Data
public class RealAlarmDTO {
    private Integer id;

    @ApiModelProperty(value = "站点id")
    private Integer stationId;

    @ApiModelProperty(value = "站点名称")
    private String stationName;

    @ApiModelProperty(value = "站点类型 1液位 2流量 3雨量 ")
    private Integer stationType;

    @ApiModelProperty(value = "因子名称")
    private String factorName;

    /**
     * Kept as text, like the actual value below, so comparing the two means parsing both first.
     */
    @ApiModelProperty(value = "因子警戒值")
    private String factorAlarmValue;

    @ApiModelProperty(value = "因子实际值")
    private String factorDataValue;

    @ApiModelProperty(value = "因子预警类型")
    private Integer factorAlarmType;

    @ApiModelProperty(value = "因子预警类型名称")
    private String factorAlarmTypeName;

    @ApiModelProperty(value = "因子数据时间")
    private LocalDateTime factorDataTime;

    /**
     * A numeric form of the data time. Nothing here keeps it equal to factorDataTime, so whoever
     * sets one sets both.
     */
    @ApiModelProperty(value = "因子数据时间戳")
    private Long factorDataTimeLong;

    @ApiModelProperty(value = "预警内容")
    private String alarmContent;

    @ApiModelProperty(value = "预警周期id")
    private Integer alarmCycleId;

    @ApiModelProperty(value = "因子单位")
    private String factorUnit;

    @ApiModelProperty(value = "预警对象类型 1:窨井 2：管段")
    private Integer entityType;

    @ApiModelProperty(value = "预警对象编号")
    private String entityCode;

    /**
     * Separate from factorDataTime, which is when the reading was taken.
     */
    @ApiModelProperty(value = "预警时间")
    private LocalDateTime alarmTime;
}
