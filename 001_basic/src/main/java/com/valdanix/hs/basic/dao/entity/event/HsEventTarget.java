/*
 * Maps one row of event_target, which ties one event to one affected pipeline or manhole
 * identified by code, to a MyBatis-Plus entity. Several rows can share one event id, and there is
 * no logical delete.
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

@TableName("event_target")
@ApiModel(value = "HsEventTarget对象", description = "事件目标表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsEventTarget implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Id of the owning event.
     */
    @ApiModelProperty("事件id")
    @TableField("event_id")
    private Integer eventId;

    /**
     * Per the column text, 0 means a pipeline and 1 means a manhole; targetCode is read against
     * this type.
     */
    @ApiModelProperty("目标类型:0-管线，1-窨井")
    @TableField("target_type")
    private Integer targetType;

    /**
     * Target identified by its business code string, not by a numeric id.
     */
    @ApiModelProperty("目标编号")
    @TableField("target_code")
    private String targetCode;

}
