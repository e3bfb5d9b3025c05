/*
 * One grant linking a role to a resource with a permission value.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 角色资源对应关系DTO
 */
@Data
@ApiModel(value = "SysRoleResourceDTO", description = "角色资源对应关系DTO")
public class SysRoleResourceDTO {

    /**
     * Per its description, a null id means the record is new and inserted; a set id points at an
     * existing record.
     */
    @ApiModelProperty("id，为空时新增")
    private Integer id;

    /**
     * roleId and resourceId are required when the body is validated; permission is not checked.
     */
    @ApiModelProperty(value = "角色id", required = true)
    @NotNull(message = "角色id不能为空")
    private Integer roleId;

    @ApiModelProperty(value = "资源id", required = true)
    @NotNull(message = "资源id不能为空")
    private Integer resourceId;

    @ApiModelProperty("权限")
    private Integer permission;
}
