/*
 * Serves the current user's messages under /hsMessage: paging, detail, per-type previews, counts,
 * marking as read and deleting. Each user-specific endpoint reads the user from SecurityUtil,
 * casts it to HsSysUser and passes that id to HsMessageService, so the user is never taken from a
 * request parameter. Delete is the only endpoint that also uses HsMessageReceiverService, which
 * narrows the requested ids to messages the user received before HsMessageService removes them.
 */
package com.valdanix.hs.basic.controller.message;

import cn.hutool.core.collection.CollUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.request.message.MessageQueryDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageCountDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageWrapDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageReceiver;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.message.HsMessageReceiverService;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息记录(HsMessage)表控制层
 */
@Api(tags = "消息记录")
@RestController
@RequestMapping("/hsMessage")
public class HsMessageController {
    /**
     * Handles paging, reading, counting, marking and the final removal of messages.
     */
    @Resource
    private HsMessageService hsMessageService;
    /**
     * Used only in deleteByIds, to check which of the requested messages the current user
     * received.
     */
    @Resource
    private HsMessageReceiverService hsMessageReceiverService;

    /**
     * Pages the current user's messages with filters bound from the query string into
     * MessageQueryDTO.
     */
    @ApiOperation("个人消息分页")
    @GetMapping("/page")
    public Result<IPage<MessageDTO>> getPage(Page page, MessageQueryDTO messageQueryDTO) {
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        // This overwrites any userId the client bound through the query string, so the page is
        // always scoped to the logged-in user.
        messageQueryDTO.setUserId(user.getId());
        return Result.success(hsMessageService.getPage(page, messageQueryDTO));
    }
    /**
     * 个人所有类型消息分页
     */
    @ApiOperation(value = "个人所有类型消息分页")
    @GetMapping("/getAllTypePage")
    public Result<IPage<MessageDTO>> getAllTypePage(Page page) {
        // The cast requires the principal from SecurityUtil to be an HsSysUser; any other object
        // throws ClassCastException before the service is called.
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        return Result.success(hsMessageService.getAllTypePage(page, user.getId()));
    }

    /**
     * 标记所有已读
     */
    @ApiOperation("/所有已读")
    @PutMapping("/markAllRead")
    public Result markAllRead() {
        // Every unread message of the current user is marked in one call; the service result is
        // wrapped as success with no failure branch.
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        return Result.success(hsMessageService.markAllRead(user.getId()));
    }

    /**
     * 获取详情
     */
    @ApiOperation(value = "获取详情")
    @GetMapping("/{id}")
    public Result<MessageDTO> getDetail(@PathVariable("id") Integer id) {
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        // The user id goes with the message id, so the service can scope the detail lookup to the
        // requester.
        return Result.success(hsMessageService.getDetail(id, user.getId()));
    }

    /**
     * Returns a preview of the user's messages of one type; when omitted, status defaults to 0 and
     * size to 4, so a bare call yields up to four unread items.
     */
    @ApiOperation("/获取任务类型")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "消息类型：0->提醒消息，1->预警消息，2-任务消息，3->事件消息", required = true),
            @ApiImplicitParam(name = "status", value = "消息状态：0->未读，1->已读"),
            @ApiImplicitParam(name = "size", value = "展示条数,不传默认为4")
    })
    @GetMapping("/type/{type}")
    public Result<MessageWrapDTO> getMessageByType(@PathVariable("type") Integer type,
                                                   @RequestParam(value = "status", defaultValue = "0", required = false) Integer status,
                                                   @RequestParam(value = "size", defaultValue = "4", required = false) Integer size) {
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        return Result.success(hsMessageService.getMessageByType(type, status, size, user.getId()));
    }

    /**
     * Counts the user's messages per type; without a status parameter, status 0 is used, which the
     * type endpoint documents as unread.
     */
    @ApiOperation("获取各类消息统计数字")
    @GetMapping("/count")
        public Result<MessageCountDTO> getMessageCount(@RequestParam(value = "status", defaultValue = "0", required = false) Integer status) {
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        return Result.success(hsMessageService.getMessageCount(status, user.getId()));
    }

    /**
     * 标记已读
     * @param ids 消息ID
     */
    @ApiOperation("标记已读")
    @PostMapping("/markAsRead")
    public Result markAsRead(@RequestBody @Valid List<Integer> ids) {
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        // The service result is wrapped in success whatever it is; unlike delete, there is no
        // failure branch here.
        return Result.success(hsMessageService.markAsRead(ids,user.getId()));
    }

    /**
     * 删除
     */
    @ApiOperation(value = "删除")
    @PostMapping("/deleteByIds")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        // When ids is null or empty it passes through unchanged. Otherwise the receiver table is
        // queried for message ids that match both the current user and the requested list. For
        // example, [5,6,7] where the user received only 5 and 7 gives [5,7].
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        // Only the messages that the current user received are deleted.
        List<Integer> own = CollUtil.isEmpty(ids) ? ids : hsMessageReceiverService.listObjs(new LambdaQueryWrapper<HsMessageReceiver>()
                .select(HsMessageReceiver::getMessageId).eq(HsMessageReceiver::getUserId, user.getId())
                .in(HsMessageReceiver::getMessageId, ids), id -> (Integer) id);
        // Requested ids the user never received are dropped without notice, so the reported
        // outcome reflects only the narrowed list. If none match, own is empty and the return
        // value of removeByIds alone decides the Result.
        if (hsMessageService.removeByIds(own)) {
            return Result.success(ExceptionEnum.DELETE_SUCCESS);
        }
        return Result.fail(ExceptionEnum.DELETE_FAIL);
    }

    @ApiOperation("获取消息类型")
    @GetMapping("/type/list")
    public Result<List<MessageTypeEnum>> getMessageTypeList() {
        // A static enum list; it needs no current user and reaches no service.
        return Result.success(MessageTypeEnum.getList());
    }
}
