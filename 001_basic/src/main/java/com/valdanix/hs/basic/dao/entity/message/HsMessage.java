/*
 * Maps one sent message in hs_message: its type, the configuration code, the final text, and who
 * sent it and when. Recipients are separate HsMessageReceiver rows that point back through
 * messageId, so one message row serves many recipients, each with their own read state.
 */
package com.valdanix.hs.basic.dao.entity.message;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 消息
 */
@Data
@TableName("hs_message")
@ApiModel(value = "HsMessage对象", description = "消息")
public class HsMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("消息类型：0-提醒，1-预警，2-任务，3-事件")
    @TableField("msg_type")
    private Integer msgType;

    @ApiModelProperty("消息配置编码")
    @TableField("message_conf_code")
    private String messageConfCode;

    /**
     * Holds finished text, unlike HsMessageConf.content, which is a template with {key}
     * placeholders.
     */
    @ApiModelProperty("消息内容")
    @TableField("content")
    private String content;

    @ApiModelProperty("发送人id")
    @TableField("sender_id")
    private Integer senderId;

    /**
     * A copy of the sender's name stored next to senderId.
     */
    @ApiModelProperty("发送人")
    @TableField("sender")
    private String sender;

    /**
     * LocalDateTime carries no zone, so the value is the local wall-clock time of whoever set it.
     */
    @ApiModelProperty("发送时间")
    @TableField("send_time")
    private LocalDateTime sendTime;
}
