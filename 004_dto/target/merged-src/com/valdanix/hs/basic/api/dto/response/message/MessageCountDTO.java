package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 消息统计DTO
 */
@ApiModel(value = "MessageCountDTO", description = "消息统计DTO")
@Data
public class MessageCountDTO {
    @ApiModelProperty("总未读数")
    private Integer unreadTotal;
    @ApiModelProperty("未读提醒")
    private Integer unreadRemind;
    @ApiModelProperty("未读预警")
    private Integer unreadWarn;
    @ApiModelProperty("未读任务")
    private Integer unreadTask;
    @ApiModelProperty("未读事件")
    private Integer unreadEvent;
}
