/*
 * Maps one delivery of a message in hs_message_receiver: which HsMessage, through messageId, went
 * to which user, and whether that user has read it. Read state is kept per recipient row, so the
 * same message can be read by one user and unread by another.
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
 * 消息接收人
 */
@Data
@TableName("hs_message_receiver")
@ApiModel(value = "HsMessageReceiver对象", description = "消息接收人")
public class HsMessageReceiver implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("消息id")
    @TableField("message_id")
    private Integer messageId;

    @ApiModelProperty("接收人id")
    @TableField("user_id")
    private Integer userId;

    /**
     * A copy of the recipient's name kept alongside userId.
     */
    @ApiModelProperty("接收人姓名")
    @TableField("user_name")
    private String userName;

    /**
     * An Integer, so it is null until set; only 0 and 1 are described.
     */
    @ApiModelProperty("状态：0-未读，1-已读")
    @TableField("status")
    private Integer status;
}
