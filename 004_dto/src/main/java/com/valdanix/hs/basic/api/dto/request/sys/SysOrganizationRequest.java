/*
 * Serves as the body for adding, editing and enabling or disabling an organisation. Only edits
 * need id, and status takes 0 for off and 1 for on; the class checks neither.
 */
package com.valdanix.hs.basic.api.dto.request.sys;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 组织机构新增/修改/启停
 */
@Data
public class SysOrganizationRequest {

    @ApiModelProperty("id，修改必填")
    private Integer id;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("上级id")
    private Integer parentId;

    @ApiModelProperty("类型")
    private Integer type;

    @ApiModelProperty("排序")
    private Integer orderIndex;

    @ApiModelProperty("状态 0停用 1启用")
    private Integer status;
}
