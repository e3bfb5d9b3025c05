/*
 * Maps one row of hs_task_target, tying a task id to one inspection target given by id, name and
 * type, so a task with several targets has several rows. The key is auto-increment, so objects
 * built for insert leave id null and MyBatis-Plus fills it after the insert.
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

@TableName("hs_task_target")
@ApiModel(value = "HsTaskTarget对象", description = "任务巡检对象关联表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTaskTarget implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("任务id")
    @TableField("task_id")
    private Integer taskId;

    @ApiModelProperty("巡检对象id")
    @TableField("target_id")
    private Integer targetId;

    /**
     * A name copy stored beside targetId in this table, not looked up through it.
     */
    @ApiModelProperty("巡检对象名称")
    @TableField("target_name")
    private String targetName;

    /**
     * An Integer code whose values are not defined in this class.
     */
    @ApiModelProperty("巡检对象类型")
    @TableField("target_type")
    private Integer targetType;

}
