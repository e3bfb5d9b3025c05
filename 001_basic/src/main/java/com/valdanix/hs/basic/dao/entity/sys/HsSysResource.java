/*
 * Maps one menu or page resource in hs_sys_resource for either the web or the app terminal. Rows
 * are stored flat with parentId links. childList is not a column, so any tree built in memory from
 * these rows is held only there and never written by MyBatis-Plus.
 */
package com.valdanix.hs.basic.dao.entity.sys;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 系统资源
 */
@Data
@TableName("hs_sys_resource")
@ApiModel(value = "HsSysResource对象", description = "系统资源")
public class HsSysResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("资源名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("资源路径")
    @TableField("url")
    private String url;

    @ApiModelProperty("图标")
    @TableField("icon")
    private String icon;

    @ApiModelProperty("终端类型：0-web，1-app")
    @TableField("type")
    private Integer type;

    /**
     * The link that childList trees are built from; a top-level resource has no parent row.
     */
    @ApiModelProperty("父级id")
    @TableField("parent_id")
    private Integer parentId;

    @ApiModelProperty("排序")
    @TableField("order_index")
    private Integer orderIndex;

    /**
     * exist = false keeps this field out of every generated SQL statement, so it is null unless
     * code fills it and readers must allow for that.
     */
    @ApiModelProperty("子资源")
    @TableField(exist = false)
    private List<HsSysResource> childList;
}
