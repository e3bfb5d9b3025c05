/*
 * Maps one message template row in hs_message_conf: a code with a display name, the msgType it
 * belongs to, the template text, and the channels it is sent on. The class only stores the
 * template and does not fill it.
 */
package com.valdanix.hs.basic.dao.entity.message;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息配置
 */
@Data
@TableName("hs_message_conf")
@ApiModel(value = "HsMessageConf对象", description = "消息配置")
public class HsMessageConf implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("消息类型：0-提醒，1-预警，2-任务，3-事件")
    @TableField("msg_type")
    private Integer msgType;

    @ApiModelProperty("消息编码")
    @TableField("code")
    private String code;

    @ApiModelProperty("类型名称")
    @TableField("code_name")
    private String codeName;

    /**
     * For example, with key name set to Pump check, the template Task {name} is due reads Task
     * Pump check is due once filled.
     */
    @ApiModelProperty("消息模板，{key}为占位符")
    @TableField("content")
    private String content;

    /**
     * Stored as one text value such as 0,1 (both channels) or 1 (SMS only), so it must be split on
     * commas to get the channels.
     */
    @ApiModelProperty("发送方式，逗号分隔：0-系统消息，1-手机短信")
    @TableField("send_type")
    private String sendType;
}
