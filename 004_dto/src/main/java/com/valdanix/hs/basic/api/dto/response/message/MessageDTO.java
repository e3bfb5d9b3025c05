/*
 * One message as shown to a user: its type, source setting code, content, sender and send time,
 * plus that user's read status.
 */
package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 消息DTO
 */
@Data
@ApiModel(value = "MessageDTO", description = "消息DTO")
public class MessageDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("消息类型")
    private Integer msgType;

    @ApiModelProperty("消息类型名称")
    private String msgTypeName;

    /**
     * Refers to a message setting by its code, the same kind of value as MessageConfDTO.code.
     */
    @ApiModelProperty("消息设置编码")
    private String messageConfCode;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("发送人id")
    private Integer senderId;

    @ApiModelProperty("发送人")
    private String sender;

    @ApiModelProperty("发送时间")
    private LocalDateTime sendTime;

    /**
     * The read status belongs to the current user, not to the message, so the same message can
     * show 0 for one user and 1 for another.
     */
    @ApiModelProperty("当前用户的阅读状态：0-未读，1-已读")
    private Integer status;
}
