/*
 * Asks to change one user's password. It carries the user id along with the old and new passwords
 * as plain strings.
 */
package com.valdanix.hs.basic.api.dto.request.sys;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 修改密码
 */
@Data
public class ModifyPasswordDTO {

    @ApiModelProperty("用户id")
    private Integer id;

    @ApiModelProperty("原密码")
    private String oldPass;

    @ApiModelProperty("新密码")
    private String newPass;
}
