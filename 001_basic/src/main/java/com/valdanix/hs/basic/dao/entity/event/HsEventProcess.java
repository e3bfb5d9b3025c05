/*
 * MyBatis-Plus entity for the event_process table, where each row records one processing step of
 * an event: its type, the next department, the time limit, the processor, the status and the deal
 * time. Lombok generates accessors, a builder and both constructors. The audit columns and the
 * deleted flag are filled automatically, and @TableLogic turns deletes into flag updates.
 */
package com.valdanix.hs.basic.dao.entity.event;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@TableName("event_process")
@ApiModel(value = "HsEventProcess对象", description = "")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsEventProcess implements Serializable {

    /**
     * Fixed serial version, because the class implements Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert, so a freshly built instance has a null id until it
     * is saved.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("事件id")
    @TableField("event_id")
    private Integer eventId;

    @ApiModelProperty("处理流程类型")
    @TableField("process_type")
    private Integer processType;

    @ApiModelProperty("指派到下个部门的部门id")
    @TableField("next_dep_id")
    private Integer nextDepId;

    @ApiModelProperty("说明")
    @TableField("remark")
    private String remark;

    @ApiModelProperty("处置时限")
    @TableField("time_limit")
    private LocalDateTime timeLimit;

    /**
     * Records this step's place in the sequence of steps for the same eventId.
     */
    @ApiModelProperty("流程顺序")
    @TableField("order_index")
    private Integer orderIndex;

    /**
     * Set by the configured MyBatis-Plus meta-object handler on insert only.
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update through FieldFill.INSERT_UPDATE.
     */
    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Logical delete flag: deletes through MyBatis-Plus set is_deleted instead of removing the
     * row, and generated queries skip rows whose flag is set.
     */
    @TableField(value = "is_deleted", fill = FieldFill.INSERT)
    @TableLogic
    private Boolean deleted;

    @ApiModelProperty("机构id")
    @TableField("organization_id")
    private Integer organizationId;

    @ApiModelProperty("流程处理状态")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("处理人id")
    @TableField("processor_id")
    private Integer processorId;

    @ApiModelProperty("消耗时间")
    @TableField("consume_time")
    private Integer consumeTime;

    /**
     * Stored as a String, not an Integer key.
     */
    @ApiModelProperty("文件")
    @TableField("file_id")
    private String fileId;

    @ApiModelProperty("消耗时间")
    @TableField("available_types")
    private String availableTypes;

    @ApiModelProperty("处理时间")
    @TableField("deal_time")
    private LocalDateTime dealTime;


}
