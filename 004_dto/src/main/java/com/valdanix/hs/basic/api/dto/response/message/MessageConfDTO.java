/*
 * A message setting with its message type, code, required display name, template and delivery
 * channels; it repeats the fields of BaseMessageConfDTO instead of extending it.
 */
package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 消息设置DTO
 */
@Data
@ApiModel(value = "MessageConfDTO", description = "消息设置DTO")
public class MessageConfDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("消息类型")
    private Integer msgType;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty(value = "类型名称", required = true)
    @NotBlank(message = "类型名称不能为空")
    private String codeName;

    @ApiModelProperty("消息模板，{参数名} 为占位符")
    private String content;

    /**
     * The send methods are joined by commas in one string, and sendTypeName carries their display
     * names.
     */
    @ApiModelProperty("发送方式，逗号分隔")
    private String sendType;

    @ApiModelProperty("发送方式名称")
    private String sendTypeName;
}
