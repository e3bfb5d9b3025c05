/*
 * Carries the reply to a successful login: the user's id, names and organisation, the role list, a
 * token and the resources the user may reach. Lombok gives every field a getter and setter, and
 * builds equals, hashCode and toString over all of them.
 */
package com.valdanix.hs.basic.api.dto.request.login;

import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserResourceDTO;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 登录成功返回的用户信息
 */
@Data
public class UserLoginDTO {

    @ApiModelProperty("用户id")
    private Integer id;

    @ApiModelProperty("用户名")
    private String username;

    @ApiModelProperty("姓名")
    private String realName;

    @ApiModelProperty("组织机构id")
    private Integer organizationId;

    @ApiModelProperty("组织机构类型")
    private Integer organizationType;

    @ApiModelProperty("角色")
    private List<SysRoleDTO> roles;

    @ApiModelProperty("token")
    private String token;

    @ApiModelProperty("可访问的资源")
    private SysUserResourceDTO resource;
}
