/*
 * Maps one row of hs_task_execute_record_issue, which links one task execution record to one issue
 * item, to a MyBatis-Plus entity. A run that finds several issues has one row per issue item, and
 * there is no logical delete.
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

/**
 * Builder and constructors allow link rows to be made from just the two ids.
 */
@TableName("hs_task_execute_record_issue")
@ApiModel(value = "HsTaskExecuteRecordIssue对象", description = "任务执行记录问题项关联表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTaskExecuteRecordIssue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * Id of the owning hs_task_execute_record row.
     */
    @ApiModelProperty("任务执行记录id")
    @TableField("task_execute_record_id")
    private Integer taskExecuteRecordId;

    /**
     * Id of an hs_issue_item row found during the run.
     */
    @ApiModelProperty("问题项id")
    @TableField("issue_item_id")
    private Integer issueItemId;

}
