/*
 * Filters messages by the current user's id alone, a field hidden from the Swagger docs.
 */
package com.valdanix.hs.basic.api.dto.request.message;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 消息查询条件
 */
@Data
public class MessageQueryDTO {

    @ApiModelProperty(value = "当前用户id", hidden = true)
    private Integer userId;
}
