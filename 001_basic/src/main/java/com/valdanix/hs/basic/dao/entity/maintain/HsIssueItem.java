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
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@TableName("hs_issue_item")
@ApiModel(value = "HsIssueItem对象", description = "巡检问题项表")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HsIssueItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key; leave null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("父级id")
    @TableField("parent_id")
    private Integer parentId;

    @ApiModelProperty("名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("子项")
    @TableField(exist = false)
    private List<HsIssueItem> children;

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
