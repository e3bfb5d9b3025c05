/*
 * Exposes the organization hierarchy under /HsSysOrganization: detail by id, several tree and list
 * views, counts, the type list, save, enable or disable, and delete. Every handler except getType
 * delegates straight to HsSysOrganizationService and wraps the result in Result. The write
 * endpoints map the service's boolean to a success or fail message from ExceptionEnum. The
 * exception is batch delete, which returns whatever the service reports inside a success Result.
 * The two tree endpoints take the same four optional filters and differ only in which service
 * method builds the tree.
 */
package com.valdanix.hs.basic.controller.sys;

import com.valdanix.hs.basic.api.dto.enums.OrganizationEnum;
import com.valdanix.hs.basic.api.dto.request.sys.SysOrganizationRequest;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationCountDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "组织架构管理")
@RestController
@RequestMapping("/HsSysOrganization")
public class HsSysOrganizationController {

    /**
     * The single shared dependency; the controller holds no request state.
     */
    @Resource
    private HsSysOrganizationService sysOrganizationService;


    @ApiOperation("获取机构详情")
    @GetMapping("/{id}")
    public Result<SysOrganizationDTO> getDetail(@PathVariable("id") Integer id) {
        return Result.success(sysOrganizationService.getDetail(id));
    }

    @ApiOperation("获取机构树（带人员）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "机构类型：0-指挥中心，1-巡养单位，2-主管单位"),
    })
    @GetMapping("/tree")
    public Result<List<SysOrganizationDTO>> getTree(@RequestParam(value = "keyword", required = false) String keyword,
                                                    @RequestParam(value = "status", required = false) Integer status,
                                                    @RequestParam(value = "id", required = false) Integer id,
                                                    @RequestParam(value = "type", required = false) Integer type) {
        // All four filters are optional and arrive as null when omitted, so the service must treat
        // null as "no filter", for example a null type across all organization types.
        return Result.success(sysOrganizationService.getTree(keyword, status, id, type));
    }


    @ApiOperation("获取机构树（带人员）-机构列表所用接口，区别于用户页面机构接口（tree），为不增加原接口各场景下判断的复杂度，新增此接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "机构类型：0-指挥中心，1-巡养单位，2-主管单位"),
    })
    @GetMapping("/treeWithAllChain")
    public Result<List<SysOrganizationDTO>> getTreeWithAllChain(@RequestParam(value = "keyword", required = false) String keyword,
                                                                @RequestParam(value = "status", required = false) Integer status,
                                                                @RequestParam(value = "id", required = false) Integer id,
                                                                @RequestParam(value = "type", required = false) Integer type) {
        // Uses the same parameters as getTree but calls the separate service method, so changes to
        // one tree's filtering do not affect the other.
        return Result.success(sysOrganizationService.getTreeWithAllChain(keyword, status, id, type));
    }


    @ApiOperation("根据id获取机构树（带人员）")
    @GetMapping("/treeById")
    public Result<List<SysOrganizationDTO>> getTreeById(@RequestParam("status") Integer status,
                                                        @RequestParam("id") Integer id) {
        // Unlike the other tree endpoints, both status and id are required, and a request missing
        // either is rejected before the service runs.
        return Result.success(sysOrganizationService.getTreeById(status, id));
    }

    @ApiOperation("获取机构第一层列表")
    @ApiImplicitParam(name = "type", value = "机构类型：0-指挥中心，1-巡养单位，2-主管单位")
    @GetMapping("/list")
    public Result<List<SysOrganizationDTO>> getList(@RequestParam("type") Integer type) {
        // type is required here, so the list is always restricted to one organization type.
        return Result.success(sysOrganizationService.getList(type));
    }

    @ApiOperation("新增或修改组织架构")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid SysOrganizationRequest sysOrganizationRequest) {
        // The request body is validated before the call, and a false return becomes
        // SAVE_OR_UPDATE_FAIL.
        if (sysOrganizationService.addOrUpdate(sysOrganizationRequest)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    @ApiOperation("启用停用")
    @PostMapping("/operateStatus")
    public Result operateStatus(@RequestBody SysOrganizationRequest sysOrganizationRequest) {
        // There is no @Valid on this body, so only the fields the service reads for the status
        // change matter and no bean constraints are checked.
        if (sysOrganizationService.operateStatus(sysOrganizationRequest)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    @ApiOperation("机构、机构人员统计")
    @ApiImplicitParam(name = "type", value = "机构类型：0-指挥中心，1-巡养单位，2-主管单位")
    @GetMapping("/count")
    public Result<SysOrganizationCountDTO> countNumAndStaff(@RequestParam(name = "type", required = false, defaultValue = "1") Integer type) {
        // When type is omitted the counts use type 1, so a caller must pass a value explicitly to
        // count another type.
        return Result.success(sysOrganizationService.countNumAndStaff(type));
    }

    @ApiOperation("机构类型")
    @GetMapping("/type")
    public Result<List<OrganizationEnum>> getType() {
        // Answered from OrganizationEnum without touching the service or the database.
        return Result.success(OrganizationEnum.getList());
    }

    @ApiOperation("删除组织架构")
    @DeleteMapping("/{id}")
    public Result delete(@PathVariable("id") Integer id) {
        // Goes through the service's own delete rather than a generic removeById, so any rules the
        // service applies before deleting also apply here.
        if (sysOrganizationService.delete(id)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }

    @ApiOperation("批量删除")
    @PostMapping("/deleteIds")
    public Result deleteIds(@RequestBody @Valid List<Integer> ids) {
        // The service's return value is wrapped in success unconditionally; a failure reaches the
        // client only through that value or an exception.
        return Result.success(sysOrganizationService.deleteIds(ids));
    }

}
