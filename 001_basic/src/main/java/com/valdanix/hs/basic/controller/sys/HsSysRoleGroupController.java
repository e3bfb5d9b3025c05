/*
 * Exposes one read-only endpoint, /hsSysRoleGroup/list, which returns every role group from
 * HsSysRoleGroupService wrapped in Result.
 */
package com.valdanix.hs.basic.controller.sys;

import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupDTO;
import com.valdanix.hs.basic.service.sys.HsSysRoleGroupService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "角色组")
@RestController
@RequestMapping("/hsSysRoleGroup")
public class HsSysRoleGroupController {

    /**
     * The only dependency, injected by Spring.
     */
    @Resource
    private HsSysRoleGroupService hsSysRoleGroupService;


    @ApiOperation("获取角色组")
    @GetMapping("/list")
    public Result<List<SysRoleGroupDTO>> getList() {
        // Takes no parameters, so paging and filtering are left entirely to the service.
        return Result.success(hsSysRoleGroupService.getList());
    }
}
