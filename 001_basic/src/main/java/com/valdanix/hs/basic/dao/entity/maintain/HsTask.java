package com.valdanix.hs.basic.dao.entity.maintain;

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

@TableName("hs_task")
@ApiModel(value = "HsTask对象", description = "养护任务表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsTask implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("任务名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("任务类型：0-日常巡查，1-管网养护，2-管网维修")
    @TableField("type")
    private Integer type;

    @ApiModelProperty("任务状态：0-停用，1-启用，2-已超时")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("问题项id")
    @TableField("issue_item_id")
    private Integer issueItemId;

    @ApiModelProperty("有效期开始")
    @TableField("effective_time_start")
    private LocalDateTime effectiveTimeStart;

    @ApiModelProperty("有效期结束")
    @TableField("effective_time_end")
    private LocalDateTime effectiveTimeEnd;

    /**
     * Filled by the MyBatis-Plus fill handler on insert; updateTime is also refilled on each
     * update.
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Logical delete: MyBatis-Plus deletes become updates of is_deleted, and its generated queries
     * exclude deleted rows. Set on insert by the fill handler.
     */
    @TableField(value = "is_deleted", fill = FieldFill.INSERT)
    @TableLogic
    private Boolean deleted;

}
