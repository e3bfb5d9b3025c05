/*
 * Exposes roles under /hsSysRole: a plain role tree, a role tree grouped by role group, a save,
 * and a delete. Each handler delegates to HsSysRoleService and wraps the result in Result. The
 * save and delete handlers map the service's boolean to ExceptionEnum messages.
 */
package com.valdanix.hs.basic.controller.sys;

import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupWrapDTO;
import com.valdanix.hs.basic.service.sys.HsSysRoleService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "角色")
@RestController
@RequestMapping("/hsSysRole")
public class HsSysRoleController {

    /**
     * The shared service behind every endpoint; the controller keeps no state.
     */
    @Resource
    private HsSysRoleService hsSysRoleService;


    @ApiOperation("获取树")
    @GetMapping("tree")
    public Result<List<SysRoleDTO>> getTree() {
        // Takes no parameters, so the whole role tree is returned.
        return Result.success(hsSysRoleService.getTree());
    }

    @ApiOperation("获取树")
    @GetMapping("groupRoleTree")
    public Result<List<SysRoleGroupWrapDTO>> getTreeWithGroup(String keyword) {
        // keyword is an optional query parameter, null when absent; the service filters the
        // grouped tree with it.
        return Result.success(hsSysRoleService.getTreeWithGroup(keyword));
    }

    @ApiOperation("新增或修改")
    @PostMapping("addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid SysRoleDTO sysRoleDTO) {
        // Bean validation on the DTO runs first, and the service decides between insert and
        // update.
        if (hsSysRoleService.addOrUpdate(sysRoleDTO)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    @ApiOperation("删除")
    @DeleteMapping("/{id}")
    public Result delete(@PathVariable("id") Integer id) {
        // Calls the service's own delete, so any checks it makes, such as on role references,
        // decide between DELETE_SUCCESS and DELETE_FAIL.
        if (hsSysRoleService.delete(id)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }
}
