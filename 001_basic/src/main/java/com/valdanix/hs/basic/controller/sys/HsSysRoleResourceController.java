/*
 * Exposes one write endpoint, /hsSysRoleResource/addOrUpdate, which saves role-to-resource links
 * in a batch through HsSysRoleResourceService. The service's single boolean decides the success or
 * fail message.
 */
package com.valdanix.hs.basic.controller.sys;

import com.valdanix.hs.basic.api.dto.response.sys.SysRoleResourceDTO;
import com.valdanix.hs.basic.service.sys.HsSysRoleResourceService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "角色资源对应关系管理")
@RestController
@RequestMapping("/hsSysRoleResource")
public class HsSysRoleResourceController {

    /**
     * The only dependency, injected by Spring.
     */
    @Resource
    private HsSysRoleResourceService hsSysRoleResourceService;

    @ApiOperation("新增或修改角色权限")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid List<SysRoleResourceDTO> sysRoleResourceDTOS) {
        // The whole list goes to the service in one call, and one boolean covers the batch, so a
        // partial failure cannot be reported per item.
        if (hsSysRoleResourceService.addOrUpdate(sysRoleResourceDTOS)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }
}
