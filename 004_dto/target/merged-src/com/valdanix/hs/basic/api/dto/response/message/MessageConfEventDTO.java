package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * @description: 事件消息设置DTO
 */
@ApiModel(value = "MessageConfEventDTO", description = "事件消息设置DTO")
@Data
public class MessageConfEventDTO extends BaseMessageConfDTO {
}
