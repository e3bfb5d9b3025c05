package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * @description: 任务消息设置DTO
 */
@ApiModel(value = "MessageConfTaskDTO", description = "任务消息设置DTO")
@Data
public class MessageConfTaskDTO extends BaseMessageConfDTO {
}
