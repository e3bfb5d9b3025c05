/*
 * One step in an event's handling flow: who handles it, its position in the flow, its deadline,
 * status, time used and attachments, plus the department it is passed to next.
 */
package com.valdanix.hs.basic.api.dto.response.event;

import com.valdanix.hs.basic.api.dto.response.HsFileDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 事件处理步骤DTO
 */
@Data
@ApiModel(value = "EventProcessDTO", description = "事件处理步骤DTO")
public class EventProcessDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("事件id")
    private Integer eventId;

    @ApiModelProperty("处理流程类型")
    private Integer processType;

    @ApiModelProperty("指派到下个部门的部门id")
    private Integer nextDepId;

    @ApiModelProperty("说明")
    private String remark;

    @ApiModelProperty("处置时限")
    private LocalDateTime timeLimit;

    /**
     * Orders the steps of one event; sorting the steps by this value rebuilds the flow.
     */
    @ApiModelProperty("流程顺序")
    private Integer orderIndex;

    @ApiModelProperty("机构id")
    private Integer organizationId;

    @ApiModelProperty("机构名称")
    private String organizationName;

    @ApiModelProperty("流程处理状态：0-待处理，1-已处理")
    private Integer status;

    @ApiModelProperty("处理人id")
    private Integer processorId;

    @ApiModelProperty("处理人姓名")
    private String processorName;

    /**
     * This is an Integer whose unit this class does not state.
     */
    @ApiModelProperty("消耗时间")
    private Integer consumeTime;

    /**
     * Stores the attachment ids as one comma-separated string such as "12,15"; files holds
     * HsFileDTO entries, and this class does not fill them from it.
     */
    @ApiModelProperty("附件id，逗号分隔")
    private String fileId;

    @ApiModelProperty("附件")
    private List<HsFileDTO> files;

    /**
     * This is a plain string whose encoding is not defined in this class.
     */
    @ApiModelProperty("允许操作类型")
    private String availableTypes;

    @ApiModelProperty("处理时间")
    private LocalDateTime dealTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
}
