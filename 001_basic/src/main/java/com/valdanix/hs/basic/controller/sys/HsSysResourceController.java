/*
 * Exposes permission resources under /hsSysResource: a role's permission tree, save, batch delete,
 * a paged list, and the full resource tree. Each handler delegates to HsSysResourceService and
 * wraps the result in Result, except the save handler. That handler builds the entity itself and
 * runs inside a transaction.
 */
package com.valdanix.hs.basic.controller.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.sys.SysResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysResource;
import com.valdanix.hs.basic.service.sys.HsSysResourceService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "权限资源")
@RestController
@RequestMapping("/hsSysResource")
public class HsSysResourceController {

    /**
     * The one injected dependency that all handlers share.
     */
    @Resource
    private HsSysResourceService hsSysResourceService;

    @ApiOperation("获取角色权限树")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "资源类型", dataType = "Integer", required = true),
            @ApiImplicitParam(name = "roleId", value = "角色Id", dataType = "roleId", required = true)
    })
    @GetMapping("/tree/{type}/{roleId}")
    public Result<List<SysResourceDTO>> getTree(@PathVariable("type") Integer type, @PathVariable("roleId") Long roleId) {
        // Both values come from the path, and roleId binds as Long while other ids in these
        // controllers are Integer.
        return Result.success(hsSysResourceService.getTree(type, roleId));
    }

    /**
     * rollbackFor = Exception.class makes the checked Exception thrown below roll back the
     * transaction. By default only runtime exceptions would do so.
     */
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation("新增或修改")
    @PostMapping("/saveOrUpdate")
    public Result<HsSysResource> addOrUpdate(@RequestBody SysResourceDTO sysResourceDTO) throws Exception {
        HsSysResource hsSysResource = new HsSysResource();
        // BeanUtils.copyProperties copies readable DTO properties onto entity properties whose
        // names and types match, so a field with no counterpart is silently dropped.
        BeanUtils.copyProperties(sysResourceDTO, hsSysResource);
        // saveOrUpdate inserts or updates depending on whether the entity identifies an existing
        // row, as the service's base implementation decides.
        boolean b = hsSysResourceService.saveOrUpdate(hsSysResource);
        if (b) {
            // Returns the same instance that was saved, so any values set on it during the save
            // reach the client.
            return Result.success(hsSysResource);
        } else {
            // A failed save is thrown rather than returned as Result.fail, which triggers the
            // rollback; the client then sees whatever the global error handling produces.
            throw new Exception("新增失败");
        }
    }

    @ApiOperation(value = "批量删除")
    @PostMapping("/deleteIds")
    @ApiImplicitParam(name = "ids", value = "资源id集合", required = true)
    public Result<String> deleteIds(@RequestBody @Valid List<Integer> ids) {
        return Result.success(hsSysResourceService.deleteIds(ids));
    }

    @ApiOperation("分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "资源名称"),
            @ApiImplicitParam(name = "type", value = "资源类型 0 web 1 app")
    })
    @GetMapping("/listByPage")
    public Result<IPage<SysResourceDTO>> listByPage(Page page, String name, Integer type) {
        // name and type are optional query parameters and arrive as null when omitted.
        return Result.success(hsSysResourceService.listByPage(page, name, type));
    }

    @ApiOperation("获取资源树")
    @GetMapping("/getResTree")
    public Result<List<HsSysResource>> getResTree() {
        // Takes no filter, so it returns the tree of every resource, unlike getTree, which is
        // scoped to a type and a role.
        return Result.success(hsSysResourceService.getResTree());
    }


}
