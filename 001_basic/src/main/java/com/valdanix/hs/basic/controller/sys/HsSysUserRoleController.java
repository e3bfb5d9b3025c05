package com.valdanix.hs.basic.controller.sys;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户角色指派 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsSysUserRole")
public class HsSysUserRoleController {

}
