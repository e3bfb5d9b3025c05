package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description: 消息包装DTO
 */
@ApiModel(value = "MessageWrapDTO", description = "消息包装DTO")
@Data
public class MessageWrapDTO {
    @ApiModelProperty("未读消息数量")
    private Integer unread;
    @ApiModelProperty("未读消息列表")
    private List<MessageDTO> unreadMessages;
}
