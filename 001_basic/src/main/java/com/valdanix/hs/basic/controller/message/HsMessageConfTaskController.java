/*
 * Exposes REST endpoints under /hsMessageConfTask for task message configuration, backed by
 * HsMessageConfTaskService. Reads return the service result wrapped in a success Result.
 * Add-or-update and delete translate the service's boolean into SAVE_OR_UPDATE or DELETE success
 * and failure codes from ExceptionEnum. The task type list comes from MessageTaskTypeEnum without
 * any database access.
 */
package com.valdanix.hs.basic.controller.message;

import com.valdanix.hs.basic.api.dto.enums.MessageTaskTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfTaskDTO;
import com.valdanix.hs.basic.service.message.HsMessageConfTaskService;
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
 * 任务消息配置(HsMessageConfTask)表控制层
 */
@Api(tags = "任务消息配置")
@RestController
@RequestMapping("/hsMessageConfTask")
public class HsMessageConfTaskController {
    @Resource
    private HsMessageConfTaskService hsMessageConfTaskService;

    /**
     * 获取详情
     *
     * @param id 主键
     */
    @ApiOperation(value = "获取详情")
    @GetMapping("/{id}")
    public Result<MessageConfTaskDTO> getDetail(@PathVariable("id") Integer id) {
        // The service result is wrapped without checking it, so the client sees whatever the
        // service returns for a missing id.
        return Result.success(hsMessageConfTaskService.getDetail(id));
    }

    /**
     * 获取列表
     */
    @ApiOperation(value = "获取列表")
    @GetMapping("/list")
    public Result<List<MessageConfTaskDTO>> getList() {
        return Result.success(hsMessageConfTaskService.getList());
    }

    /**
     * 获取任务类型列表
     */
    @ApiOperation(value = "获取任务类型列表")
    @GetMapping("/type/list")
    public Result<List<MessageTaskTypeEnum>> getTypeList() {
        // This is the same enum list that HsMessageConfController serves at /taskType/list, so
        // both endpoints change together.
        return Result.success(MessageTaskTypeEnum.getList());
    }

    /**
     * 新增或修改
     */
    @ApiOperation(value = "新增或修改")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid MessageConfTaskDTO messageConfTaskDTO) {
        // The @Valid body is checked by bean validation before this call; the service then decides
        // between insert and update.
        if (hsMessageConfTaskService.addOrUpdate(messageConfTaskDTO)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    /**
     * 删除
     */
    @ApiOperation(value = "删除")
    @PostMapping("deleteByIds")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        // A false return from removeByIds produces DELETE_FAIL, and the client gets no reason
        // beyond that code.
        if (hsMessageConfTaskService.removeByIds(ids)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }

}
