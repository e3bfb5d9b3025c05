/*
 * Maps one organization node in hs_sys_organization. Nodes form a tree through parentId, and
 * unitId points straight at the top-level node, so finding a node's unit needs no walk up the
 * parents. type and status are the Integer codes described on their fields.
 */
package com.valdanix.hs.basic.dao.entity.sys;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 组织机构
 */
@Data
@TableName("hs_sys_organization")
@ApiModel(value = "HsSysOrganization对象", description = "组织机构")
public class HsSysOrganization implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("机构名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("父级id")
    @TableField("parent_id")
    private Integer parentId;

    /**
     * A node's type code; HsSysUser has a non-column organizationType field that is filled at
     * login.
     */
    @ApiModelProperty("机构类型：0-指挥中心，1-巡养单位，2-主管单位")
    @TableField("type")
    private Integer type;

    /**
     * A nullable Integer, where only 0 and 1 have a stated meaning.
     */
    @ApiModelProperty("状态：0-停用，1-启用")
    @TableField("status")
    private Integer status;

    @ApiModelProperty("排序")
    @TableField("order_index")
    private Integer orderIndex;

    /**
     * Kept on every node so queries can filter a whole unit by one column instead of recursing
     * through parentId.
     */
    @ApiModelProperty("所属单位（顶级机构）id")
    @TableField("unit_id")
    private Integer unitId;
}
