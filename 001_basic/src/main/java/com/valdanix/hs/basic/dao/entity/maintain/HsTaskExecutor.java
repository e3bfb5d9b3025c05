/*
 * Maps one row of hs_task_executor, linking one task id to one user id together with that user's
 * name, so a task with several executors is stored as several rows. Lombok supplies accessors,
 * equals/hashCode, a builder and both constructors, and MyBatis-Plus writes the auto-increment key
 * back into id after an insert.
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

@TableName("hs_task_executor")
@ApiModel(value = "HsTaskExecutor对象", description = "任务执行人关联表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTaskExecutor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("任务id")
    @TableField("task_id")
    private Integer taskId;

    @ApiModelProperty("执行人id")
    @TableField("user_id")
    private Integer userId;

    /**
     * A copy of the name kept in this table next to userId; this mapping does not read it from the
     * user table.
     */
    @ApiModelProperty("执行人姓名")
    @TableField("user_name")
    private String userName;

}
