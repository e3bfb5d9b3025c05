/*
 * Maps one row of event_attachment, which links one event to one file, to a MyBatis-Plus entity.
 * An event with several files has one row per file, and there is no logical delete.
 */
package com.valdanix.hs.basic.dao.entity.event;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder and constructors match the other event entities, so a link row can be built with just
 * eventId and fileId.
 */
@TableName("event_attachment")
@ApiModel(value = "HsEventAttachment对象", description = "事件附件关联表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsEventAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Id of the owning event row in the event table.
     */
    @ApiModelProperty("事件id")
    @TableField("event_id")
    private Integer eventId;

    /**
     * File id as an Integer; one row holds exactly one file.
     */
    @ApiModelProperty("文件id")
    @TableField("file_id")
    private Integer fileId;

}
