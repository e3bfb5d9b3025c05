package com.valdanix.hs.basic.api.dto.response.sys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 用户资源DTO
 *
 */
@Data
@ApiModel(value = "SysUserResourceDTO", description = "用户资源DTO")
public class SysUserResourceDTO {

    /**
     * web权限资源
     */
    @ApiModelProperty(value = "web权限资源")
    private List<SysResourceDTO> webResource;

    /**
     * app权限资源
     */
    @ApiModelProperty(value = "app权限资源")
    private List<SysResourceDTO> appResource;
}
