/*
 * Request body for one handling step on an event. The client supplies the flow record, event, step
 * type code and remark, plus an optional next unit, deadline, handler and file. The hidden fields
 * after the divider hold processing data filled in on the server. When bean validation runs, it
 * rejects a null id, eventId or type and a blank remark. The hand-written setters return this, so
 * Lombok does not generate its void setters, and calls can be chained.
 */
package com.valdanix.hs.basic.api.dto.response.event;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.valdanix.hs.basic.api.dto.enums.EventProcessEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Title: 事件处置
 */
@EqualsAndHashCode
@ToString
@Data
@ApiModel(value = "EventDealDTO", description = "事件处置DTO")
public class EventDealDTO {
    /**
     * 事件流程id
     */
    @ApiModelProperty(value = "事件流程id", required = true)
    @NotNull(
            message = "事件流程id不能为空"
    )
    private Long id;
    /**
     * 事件id
     */
    @ApiModelProperty(value = "事件id", required = true)
    @NotNull(message = "事件id不能为空")
    private Long eventId;
    /**
     * 处理流程类型
     */
    @ApiModelProperty(value = "0->提交,1->撤销," +
            "2->指派处置单位, 3->指派处置人," +
            "4->上报,5->批示," +
            "6->处置,7->结案," +
            "8->驳回,9->督办,10->评价", required = true)
    @NotNull(
            message = "处理流程类型不能为空"
    )
    private Integer type;

    /**
     * 处理意见
     */
    @ApiModelProperty(value = "处理意见", required = true)
    @NotBlank(message = "处理意见不能为空")
    private String remark;

    /**
     * 指派下个流程单位的id
     */
    @ApiModelProperty(value = "指派下个流程单位的id")
    private Long nextDepId;

    /**
     * 下个流程单位处理时限
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "下个流程单位处理时限")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING, timezone = "GMT+8")
    private LocalDateTime timeLimit;

    /**
     * 处置人id
     */
    @ApiModelProperty(value = "处置人id")
    private Long userId;

    /**
     * 文件
     */
    @ApiModelProperty(value = "文件")
    private String fileId;

    /*
     *-----------------------------处理数据字段----------------------------------
     */
    /**
     * 处置类型枚举
     */
    @ApiModelProperty(value = "处置类型枚举", hidden = true)
    private EventProcessEnum eventProcessEnum;

    /**
     * 处理人id（此操作执行人员id）
     */
    @ApiModelProperty(value = "处理人id（此操作执行人员id）", hidden = true)
    private Long processorId;
    /**
     * 处理人部门id
     */
    @ApiModelProperty(value = "处理人部门id", hidden = true)
    private Long organizationId;

    public EventDealDTO setId(Long id) {
        this.id = id;
        return this;
    }

    public EventDealDTO setEventId(Long eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Step code, documented as 0 to 10 (for example 6 handles the event and 7 closes it); nothing
     * here checks the range or keeps it in line with eventProcessEnum.
     */
    public EventDealDTO setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Stores the remark as given; only validation rejects a null, empty or whitespace-only value.
     */
    public EventDealDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public EventDealDTO setNextDepId(Long nextDepId) {
        this.nextDepId = nextDepId;
        return this;
    }

    public EventDealDTO setTimeLimit(LocalDateTime timeLimit) {
        this.timeLimit = timeLimit;
        return this;
    }

    public EventDealDTO setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public EventDealDTO setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    /**
     * Hidden from the API docs but still a bound property, so the server is expected to set it
     * after reading the request.
     */
    public EventDealDTO setEventProcessEnum(EventProcessEnum eventProcessEnum) {
        this.eventProcessEnum = eventProcessEnum;
        return this;
    }

    /**
     * Id of the user performing this step, which is separate from userId, the handler being
     * assigned.
     */
    public EventDealDTO setProcessorId(Long processorId) {
        this.processorId = processorId;
        return this;
    }

    /**
     * Department of that acting user, kept beside processorId for the step record.
     */
    public EventDealDTO setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
        return this;
    }
}
