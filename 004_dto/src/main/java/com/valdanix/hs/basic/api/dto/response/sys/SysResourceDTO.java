/*
 * A permission resource tree node for the web or app terminal, with a permission field for a role.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 权限资源DTO
 */
@Data
@ApiModel(value = "SysResourceDTO", description = "权限资源DTO")
public class SysResourceDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("上级id，根节点为空")
    private Integer parentId;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("终端类型：0-web，1-app")
    private Integer type;

    @ApiModelProperty("终端类型名称")
    private String typeName;

    @ApiModelProperty("排序")
    private Integer orderIndex;

    /**
     * This is an integer permission code whose values are not defined in this class.
     */
    @ApiModelProperty("角色对该资源的权限")
    private Integer permission;

    /**
     * Stays null, not an empty list, until set.
     */
    @ApiModelProperty("子资源")
    private List<SysResourceDTO> children;
}
