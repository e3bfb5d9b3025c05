/*
 * Exposes REST endpoints under /hsMessageConfWarn for warning message configuration, delegating to
 * HsMessageConfWarnService. Detail and list pass the service result straight into a success
 * Result. Add-or-update and delete map the service's boolean to success or failure Results
 * carrying ExceptionEnum codes. The warning type list is read from MessageWarnTypeEnum and never
 * reaches the service.
 */
package com.valdanix.hs.basic.controller.message;

import com.valdanix.hs.basic.api.dto.enums.MessageWarnTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfWarnDTO;
import com.valdanix.hs.basic.service.message.HsMessageConfWarnService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警消息配置(HsMessageConfWarn)表控制层
 */
@Api(tags = "预警消息配置")
@RestController
@RequestMapping("/hsMessageConfWarn")
public class HsMessageConfWarnController {
    @Resource
    private HsMessageConfWarnService hsMessageConfWarnService;

    /**
     * 获取详情
     *
     * @param id 主键
     */
    @ApiOperation(value = "获取详情")
    @GetMapping("/{id}")
    public Result<MessageConfWarnDTO> getDetail(@PathVariable("id") Integer id) {
        // The detail is wrapped unchecked, so whatever the service returns for an unknown id still
        // arrives in a success Result.
        return Result.success(hsMessageConfWarnService.getDetail(id));
    }

    /**
     * 获取列表
     */
    @ApiOperation(value = "获取列表")
    @GetMapping("/list")
    public Result<List<MessageConfWarnDTO>> getList() {
        return Result.success(hsMessageConfWarnService.getList());
    }

    /**
     * 新增或修改
     */
    @ApiOperation(value = "新增或修改")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid MessageConfWarnDTO messageConfWarnDTO) {
        // Bean validation on the @Valid DTO runs first; the service then decides whether this is
        // an insert or an update and reports only a boolean.
        if (hsMessageConfWarnService.addOrUpdate(messageConfWarnDTO)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    /**
     * 获取预警类型列表
     */
    @ApiOperation(value = "获取预警类型列表")
    @GetMapping("/type/list")
    public Result<List<MessageWarnTypeEnum>> getTypeList() {
        // This matches the list HsMessageConfController serves at /warnType/list, since both read
        // MessageWarnTypeEnum.getList.
        return Result.success(MessageWarnTypeEnum.getList());
    }

    /**
     * 删除
     */
    @ApiOperation(value = "删除")
    @PostMapping("deleteByIds")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        // The outcome depends solely on the boolean from removeByIds.
        if (hsMessageConfWarnService.removeByIds(ids)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }

}
