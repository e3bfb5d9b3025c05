/*
 * The message-setting fields held in common: id, code, template and delivery channels with their
 * names.
 */
package com.valdanix.hs.basic.api.dto.response.message;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 预警、任务、事件消息设置的公共字段
 */
@Data
public class BaseMessageConfDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("编码")
    private String code;

    /**
     * A template with {name} placeholders, e.g. "Device {code} alarm" with code A1 becomes "Device
     * A1 alarm".
     */
    @ApiModelProperty("消息模板，{参数名} 为占位符")
    private String content;

    /**
     * Several send methods are joined by commas in one string; sendTypeName holds their display
     * names.
     */
    @ApiModelProperty("发送方式，逗号分隔")
    private String sendType;

    @ApiModelProperty("发送方式名称")
    private String sendTypeName;
}
