/*
 * Maps one row of hs_task_execute_record_target, which links one task execution record to one
 * inspected object, to a MyBatis-Plus entity. A run covering several objects has one row each,
 * typed by targetType, and there is no logical delete.
 */
package com.valdanix.hs.basic.dao.entity.maintain;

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

@TableName("hs_task_execute_record_target")
@ApiModel(value = "HsTaskExecuteRecordTarget对象", description = "任务执行记录巡检对象关联表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTaskExecuteRecordTarget implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Id of the owning task execution record.
     */
    @ApiModelProperty("任务执行记录id")
    @TableField("task_execute_record_id")
    private Integer taskExecuteRecordId;

    /**
     * Numeric id of the inspected object; which table it refers to depends on targetType.
     */
    @ApiModelProperty("巡检对象id")
    @TableField("target_id")
    private Integer targetId;

    /**
     * Type code for targetId. Its values are not listed here, so read it together with targetId.
     */
    @ApiModelProperty("巡检对象类型")
    @TableField("target_type")
    private Integer targetType;

}
