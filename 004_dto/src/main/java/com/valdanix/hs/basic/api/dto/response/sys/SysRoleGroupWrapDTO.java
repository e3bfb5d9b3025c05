/*
 * A role group together with the tree of roles it contains.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 角色组及其角色树DTO
 */
@Data
@ApiModel(value = "SysRoleGroupWrapDTO", description = "角色组及其角色树DTO")
public class SysRoleGroupWrapDTO {

    @ApiModelProperty("角色组id")
    private Integer id;

    @ApiModelProperty("角色组名称")
    private String name;

    /**
     * Holds the roots of the group's role tree; each SysRoleDTO keeps its sub-roles in children.
     */
    @ApiModelProperty("组内角色树")
    private List<SysRoleDTO> roles;
}
