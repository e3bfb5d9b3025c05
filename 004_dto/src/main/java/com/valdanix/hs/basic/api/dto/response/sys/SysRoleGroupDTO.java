/*
 * A role group reduced to its id and name; SysRoleGroupWrapDTO adds the group's role tree.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 角色组DTO
 */
@Data
@ApiModel(value = "SysRoleGroupDTO", description = "角色组DTO")
public class SysRoleGroupDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("名称")
    private String name;
}
