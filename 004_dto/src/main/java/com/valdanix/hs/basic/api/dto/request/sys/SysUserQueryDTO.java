/*
 * Carries the filters for a user listing: a caller-supplied organization id and a list of ids.
 */
package com.valdanix.hs.basic.api.dto.request.sys;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 用户查询条件
 */
@Data
public class SysUserQueryDTO {

    @ApiModelProperty("组织机构id")
    private Integer organizationId;

    /**
     * hidden = true leaves this list out of the Swagger model, so API clients do not see it
     * documented.
     */
    @ApiModelProperty(value = "组织机构及其启用的下级id", hidden = true)
    private List<Integer> ids;
}
