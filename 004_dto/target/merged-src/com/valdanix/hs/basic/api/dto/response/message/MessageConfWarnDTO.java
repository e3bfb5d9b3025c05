package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * @description: 预警消息配置DTO
 */
@ApiModel(value = "MessageConfWarnDTO", description = "预警消息配置DTO")
@Data
public class MessageConfWarnDTO extends BaseMessageConfDTO {
}
