/*
 * A role node nested by parentId inside a role group, with an optional source role for copying
 * permissions.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 角色DTO
 */
@Data
@ApiModel(value = "SysRoleDTO", description = "角色DTO")
public class SysRoleDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("上级角色id，根节点为空")
    private Integer parentId;

    @ApiModelProperty("角色组id")
    private Integer roleGroupId;

    @ApiModelProperty(value = "名称", required = true)
    @NotBlank(message = "角色名称不能为空")
    private String name;

    /**
     * Per its description, a new role takes its permissions from the role with this id.
     */
    @ApiModelProperty("复制权限的来源角色id")
    private Integer copyRoleId;

    @ApiModelProperty("下级角色")
    private List<SysRoleDTO> children;
}
