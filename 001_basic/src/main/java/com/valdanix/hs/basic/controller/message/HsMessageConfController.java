/*
 * Exposes REST endpoints under /hsMessageConf that read and maintain message configuration records
 * through HsMessageConfService. The warn, task and event list endpoints all call the same service
 * method, getList, and differ only in the MessageTypeEnum code they pass, so the URL fixes the
 * type and the client never supplies it. Add-or-update and delete turn the service's boolean
 * outcome into a success or failure Result carrying an ExceptionEnum code. The three type-list
 * endpoints return enum getList output directly and never touch the service.
 */
package com.valdanix.hs.basic.controller.message;

import com.valdanix.hs.basic.api.dto.enums.MessageEventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTaskTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageWarnTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfDTO;
import com.valdanix.hs.basic.service.message.HsMessageConfService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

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
 * 消息基础配置(HsMessageConf)表控制层
 */
@RestController
@RequestMapping("/hsMessageConf")
public class HsMessageConfController {

    @Resource
    private HsMessageConfService hsMessageConfService;

    /**
     * 获取详情
     *
     * @param id 主键
     */
    @ApiOperation(value = "获取详情")
    @GetMapping("/{id}")
    public Result<MessageConfDTO> getDetail(@PathVariable("id") Integer id) {
        // The service result is wrapped as-is, so whatever getDetail returns for an unknown id
        // reaches the client inside a success Result.
        return Result.success(hsMessageConfService.getDetail(id));
    }

    /**
     * 获取预警设置列表
     */
    @ApiOperation(value = "获取预警设置列表")
    @GetMapping("/warn/list")
    public Result<List<MessageConfDTO>> getWarnList() {
        // The type code comes from MessageTypeEnum.MSG_WARN, so this endpoint can only ever list
        // warning configurations.
        Integer type = MessageTypeEnum.MSG_WARN.getType();
        return Result.success(hsMessageConfService.getList(type));
    }

    /**
     * 获取任务设列表
     */
    @ApiOperation(value = "获取任务设列表")
    @GetMapping("/task/list")
    public Result<List<MessageConfDTO>> getTaskList() {
        Integer type = MessageTypeEnum.MSG_TASK.getType();
        return Result.success(hsMessageConfService.getList(type));
    }

    /**
     * 获取事件列表
     */
    @ApiOperation(value = "获取事件列表")
    @GetMapping("/event/list")
    public Result<List<MessageConfDTO>> getEventList() {
        Integer type = MessageTypeEnum.MSG_EVENT.getType();
        return Result.success(hsMessageConfService.getList(type));
    }

    /**
     * 新增或修改
     */
    @ApiOperation(value = "新增或修改")
    @PostMapping("/addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid MessageConfDTO messageConfDTO) {
        // Spring runs bean validation on the body because of @Valid before this line, so an
        // invalid DTO is rejected before the service is called.
        if (hsMessageConfService.addOrUpdate(messageConfDTO)) {
            return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
    }

    /**
     * 获取事件类型列表
     */
    @ApiOperation(value = "获取事件类型列表")
    @GetMapping("/eventType/list")
    public Result<List<MessageEventTypeEnum>> getEventTypeList() {
        // Enum constants are returned directly with no database lookup, so this list changes only
        // when MessageEventTypeEnum changes.
        return Result.success(MessageEventTypeEnum.getList());
    }

    /**
     * 获取任务类型列表
     */
    @ApiOperation(value = "获取任务类型列表")
    @GetMapping("/taskType/list")
    public Result<List<MessageTaskTypeEnum>> getTaskTypeList() {
        return Result.success(MessageTaskTypeEnum.getList());
    }

    /**
     * 获取预警类型列表
     */
    @ApiOperation(value = "获取预警类型列表")
    @GetMapping("/warnType/list")
    public Result<List<MessageWarnTypeEnum>> getWarnTypeList() {
        return Result.success(MessageWarnTypeEnum.getList());
    }

    /**
     * 删除
     */
    @ApiOperation(value = "删除")
    @PostMapping("deleteByIds")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        // A false return from removeByIds is reported as DELETE_FAIL; no finer reason reaches the
        // client.
        if (hsMessageConfService.removeByIds(ids)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }

}
