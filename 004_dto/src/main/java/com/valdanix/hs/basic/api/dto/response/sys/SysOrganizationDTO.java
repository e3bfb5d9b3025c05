/*
 * An organization tree node with its owning unit, type, status, order, direct staff and
 * sub-organizations.
 */
package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织机构DTO
 */
@Data
@ApiModel(value = "SysOrganizationDTO", description = "组织机构DTO")
public class SysOrganizationDTO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("上级id，根节点为空")
    private Integer parentId;

    /**
     * This holds the root's id, so on a root node it equals the node's own id.
     */
    @ApiModelProperty("所属单位id（根节点的id）")
    private Integer unitId;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("机构类型：0-指挥中心，1-巡养单位，2-主管单位")
    private Integer type;

    @ApiModelProperty("状态：0-停用，1-启用")
    private Integer status;

    @ApiModelProperty("排序")
    private Integer orderIndex;

    /**
     * Per its description, this counts direct members only, not the members of sub-organizations.
     */
    @ApiModelProperty("直属人员数量")
    private Integer totalPeople;

    /**
     * users starts as an empty list while children starts as null, so code that walks the tree
     * must null-check children.
     */
    @ApiModelProperty("直属人员")
    private List<SysUserDTO> users = new ArrayList<>();

    @ApiModelProperty("下级机构")
    private List<SysOrganizationDTO> children;
}
