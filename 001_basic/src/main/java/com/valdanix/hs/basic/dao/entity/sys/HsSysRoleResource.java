/*
 * Maps one grant in hs_sys_role_resource: a role id, a resource id, and the permission level the
 * role has on that resource. It joins HsSysRole to HsSysResource, and the builder lets grants be
 * created one per pair.
 */
package com.valdanix.hs.basic.dao.entity.sys;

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
 * 角色资源
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("hs_sys_role_resource")
@ApiModel(value = "HsSysRoleResource对象", description = "角色资源")
public class HsSysRoleResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("角色id")
    @TableField("role_id")
    private Integer roleId;

    @ApiModelProperty("资源id")
    @TableField("resource_id")
    private Integer resourceId;

    /**
     * Levels are ordered 0 none, 1 view, 2 edit, so edit also covers viewing; this class does not
     * restrict the value to that range.
     */
    @ApiModelProperty("权限：0-无，1-查看，2-编辑")
    @TableField("permission")
    private Integer permission;
}
