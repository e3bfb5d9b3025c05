/*
 * Serves in-app messages for a user. Page and list queries come from HsMessageMapper, and each
 * record's type name is then filled from MessageTypeEnum. Read state lives on HsMessageReceiver
 * rows, one per message and user; the read-marking methods and getDetail set their status to 1.
 * sendSystemMessage is the write path: it turns a template found by code into one HsMessage plus
 * one receiver row per given user, all in one transaction.
 */
package com.valdanix.hs.basic.service.message.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.request.message.MessageQueryDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageCountDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageWrapDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessage;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConf;
import com.valdanix.hs.basic.dao.entity.message.HsMessageReceiver;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageMapper;
import com.valdanix.hs.basic.service.message.HsMessageConfService;
import com.valdanix.hs.basic.service.message.HsMessageReceiverService;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HsMessageServiceImpl extends ServiceImpl<HsMessageMapper, HsMessage> implements HsMessageService {

    @Resource
    private HsMessageMapper hsMessageMapper;

    @Resource
    private HsMessageConfService hsMessageConfService;

    @Resource
    private HsMessageReceiverService hsMessageReceiverService;

    @Resource
    private HsSysUserService hsSysUserService;

    @Override
    public IPage<MessageDTO> getPage(Page page, MessageQueryDTO messageQueryDTO) {
        IPage<MessageDTO> result = hsMessageMapper.selectMessagePage(page, messageQueryDTO);
        List<MessageDTO> messageDTOS = result.getRecords();
        // Sets msgTypeName from each record's msgType through MessageTypeEnum, editing the page's
        // own record list in place before setting it back.
        messageDTOS.forEach(e -> e.setMsgTypeName(MessageTypeEnum.getEnumByType(e.getMsgType()).getDesc()));
        result.setRecords(messageDTOS);
        return result;
    }

    @Override
    public IPage<MessageDTO> getAllTypePage(Page page, Integer userId) {
        IPage<MessageDTO> result = hsMessageMapper.selectAllMessagePage(page, userId);
        List<MessageDTO> messageDTOS = result.getRecords();
        messageDTOS.forEach(e -> e.setMsgTypeName(MessageTypeEnum.getEnumByType(e.getMsgType()).getDesc()));
        result.setRecords(messageDTOS);
        return result;
    }

    @Override
    public boolean markAllRead(Integer userId) {
        // This update has no message filter, so every receiver row of this user gets status 1;
        // true is returned whatever the update count.
        hsMessageReceiverService.update(new LambdaUpdateWrapper<HsMessageReceiver>()
                .eq(HsMessageReceiver::getUserId, userId)
                .set(HsMessageReceiver::getStatus, 1));
        return true;
    }

    @Override
    public MessageDTO getDetail(Integer id, Integer userId) {
        // The detail is read by message id alone. userId only narrows the read-marking update
        // below, and that update changes nothing when this user is not a receiver of the message.
        MessageDTO result = hsMessageMapper.selectDetail(id);
        result.setMsgTypeName(MessageTypeEnum.getEnumByType(result.getMsgType()).getDesc());
        // 将消息设为已读
        hsMessageReceiverService.update(new LambdaUpdateWrapper<HsMessageReceiver>()
                .eq(HsMessageReceiver::getMessageId, id)
                .eq(HsMessageReceiver::getUserId, userId)
                .set(HsMessageReceiver::getStatus, 1));
        return result;
    }

    @Override
    public MessageWrapDTO getMessageByType(Integer type, Integer status, Integer size, Integer userId) {
        MessageWrapDTO result = new MessageWrapDTO();
        List<MessageDTO> messageDTOS = hsMessageMapper.selectMessageByType(type, status, userId);
        // 未读数量
        result.setUnread(messageDTOS.size());
        List<MessageDTO> subMessageDTOS;
        if (size >= messageDTOS.size()) {
            subMessageDTOS = messageDTOS;
        } else {
            // subList gives a view of the first size records, not a copy; a negative size makes it
            // throw.
            subMessageDTOS = messageDTOS.subList(0, size);
        }
        result.setUnreadMessages(subMessageDTOS);
        return result;
    }

    @Override
    public MessageCountDTO getMessageCount(Integer status, Integer userId) {
        return hsMessageMapper.selectMessageCount(status, userId);
    }

    @Override
    public boolean markAsRead(List<Integer> ids, Integer userId) {
        // A null or empty id list skips the update entirely, so no row changes, yet true is still
        // returned.
        if (CollUtil.isNotEmpty(ids)) {
            hsMessageReceiverService.update(new LambdaUpdateWrapper<HsMessageReceiver>()
                    .eq(HsMessageReceiver::getUserId, userId)
                    .in(HsMessageReceiver::getMessageId, ids)
                    .set(HsMessageReceiver::getStatus, 1));
        }
        return true;
    }

    /**
     * rollbackFor Exception makes checked exceptions roll back too, so the message and its
     * receiver rows are written together or not at all.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean sendSystemMessage(Integer messageType, String messageCode, List<SysUserDTO> messageReceiver, Map<String, String> params) {
        // 根据code获取消息配置模板
        List<HsMessageConf> messageConfList = hsMessageConfService.list(new LambdaQueryWrapper<HsMessageConf>()
                .eq(HsMessageConf::getCode, messageCode));
        if (CollUtil.isNotEmpty(messageConfList)) {
            // When several templates share the code, the first in list order is used. With none,
            // nothing is saved and the method still returns true.
            HsMessageConf messageConf = messageConfList.get(0);
            // The sender is the user named admin; if no such user exists, the message is saved
            // with senderId and sender unset.
            HsSysUser sysUser = hsSysUserService.getOne(new LambdaQueryWrapper<HsSysUser>()
                    .eq(HsSysUser::getUsername, "admin"));
            HsMessage hsMessage = new HsMessage();
            // StrUtil.format replaces each {key} in the template with the matching params value.
            // For example, 'You have {count} tasks' with count=3 gives 'You have 3 tasks'.
            hsMessage.setContent(StrUtil.format(messageConf.getContent(), params));
            hsMessage.setMessageConfCode(messageCode);
            hsMessage.setMsgType(messageType);
            if (null != sysUser) {
                hsMessage.setSenderId(sysUser.getId());
                hsMessage.setSender(sysUser.getRealName());
            }
            hsMessage.setSendTime(TimeUtils.getNowLocalDateTime());
            // save must run first, because the receiver rows below read the id that save assigns
            // to hsMessage.
            this.save(hsMessage);
            List<HsMessageReceiver> receivers = Lists.newArrayList();
            // Builds one receiver row per user, copying the user's id and realName; status is not
            // set here.
            messageReceiver.forEach(e -> {
                HsMessageReceiver receiver = new HsMessageReceiver();
                receiver.setMessageId(hsMessage.getId());
                receiver.setUserId(e.getId());
                receiver.setUserName(e.getRealName());
                receivers.add(receiver);
            });
            hsMessageReceiverService.saveBatch(receivers);
        }
        return true;
    }

}
