package com.valdanix.hs.basic.api.dto.response.event;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.valdanix.hs.basic.api.dto.enums.EventProcessEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "EventDealDTO", description = "事件处置DTO")
@Accessors(chain = true)
public class EventDealDTO {

    @ApiModelProperty(value = "事件流程id", required = true)
    @NotNull(message = "事件流程id不能为空")
    private Integer id;

    @ApiModelProperty(value = "事件id", required = true)
    @NotNull(message = "事件id不能为空")
    private Integer eventId;

    /**
     * 0->提交,1->撤销,2->指派处置单位, 3->指派处置人, 4->上报, 5->批示,6->处置,7->结案,8->驳回,9->督办, 10->评价
     */
    @ApiModelProperty(value = "0->提交,1->撤销,2->指派处置单位, 3->指派处置人,4->上报,5->批示,6->处置,7->结案,8->驳回,9->督办,10->评价", required = true)
    @NotNull(message = "处理流程类型不能为空")
    private Integer type;

    @ApiModelProperty(value = "处理意见", required = true)
    @NotBlank(message = "处理意见不能为空")
    private String remark;


    @ApiModelProperty("指派下个流程单位的id")
    private Integer nextDepId;

    @ApiModelProperty("下个流程单位处理时限")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime timeLimit;

    @ApiModelProperty("处置人id")
    private Integer userId;

    @ApiModelProperty("文件")
    private String fileId;

    @ApiModelProperty(value = "处置类型枚举", hidden = true)
    private EventProcessEnum eventProcessEnum;

    @ApiModelProperty(value = "处理人id（此操作执行人员id）", hidden = true)
    private Integer processorId;

    @ApiModelProperty(value = "处理人部门id", hidden = true)
    private Integer organizationId;

}
