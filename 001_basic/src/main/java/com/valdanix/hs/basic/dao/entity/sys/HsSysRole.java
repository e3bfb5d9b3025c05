/*
 * Maps a role in hs_sys_role. Roles can nest through parentId and belong to an HsSysRoleGroup
 * through roleGroupId. The role name is what HsSysUser turns into a Spring Security authority.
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
 * 系统角色
 */
@Data
@TableName("hs_sys_role")
@ApiModel(value = "HsSysRole对象", description = "系统角色")
public class HsSysRole implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * HsSysUser.getAuthorities uses this name as the authority string, so renaming a role changes
     * what authority checks match against.
     */
    @ApiModelProperty("角色名称")
    @TableField("name")
    private String name;

    @ApiModelProperty("父级id")
    @TableField("parent_id")
    private Integer parentId;

    @ApiModelProperty("角色组id")
    @TableField("role_group_id")
    private Integer roleGroupId;
}
