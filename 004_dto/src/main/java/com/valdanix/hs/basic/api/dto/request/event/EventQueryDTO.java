/*
 * Holds the filter for event queries: status, processing state, source types and a time window.
 * The user and organisation fields, like timeStatus and queryStatus, are hidden from the Swagger
 * docs. Chained accessors make every setter return the object, so a query can be built in one
 * expression.
 */
package com.valdanix.hs.basic.api.dto.request.event;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 事件查询条件
 */
@Data
@Accessors(chain = true)
public class EventQueryDTO {

    @ApiModelProperty("事件状态")
    private Integer eventStatus;

    @ApiModelProperty("处理状态 0待处理 1已处理（我的事件）")
    private Integer eventProcessStatus;

    /**
     * Setting hidden only keeps this field out of the docs. A client can still send it and Spring
     * will bind it, as it does queryStatus and the three user fields.
     */
    @ApiModelProperty(value = "时效状态", hidden = true)
    private Integer timeStatus;

    @ApiModelProperty(value = "统计的事件状态", hidden = true)
    private List<Integer> queryStatus;

    @ApiModelProperty("事件来源类型")
    private List<Integer> sourceTypes;

    @ApiModelProperty("开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime start;

    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime end;

    @ApiModelProperty(value = "当前用户id", hidden = true)
    private Integer userId;

    @ApiModelProperty(value = "当前用户组织机构id", hidden = true)
    private Integer organizationId;

    @ApiModelProperty(value = "当前用户组织机构类型", hidden = true)
    private Integer organizationType;
}
