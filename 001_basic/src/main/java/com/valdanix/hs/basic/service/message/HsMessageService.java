package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.message.MessageQueryDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageCountDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageWrapDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessage;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 消息提示信息服务类
 * </p>
 */
public interface HsMessageService extends IService<HsMessage> {

    /**
     * Pages the messages that match the query conditions. The Page argument carries the page
     * number and the page size.
     */
    IPage<MessageDTO> getPage(Page page, MessageQueryDTO messageQueryDTO);

    /**
     * Pages the given user's messages without filtering by type, unlike getMessageByType.
     */
    IPage<MessageDTO> getAllTypePage(Page page, Integer userId);

    /**
     * Marks all of the given user's messages as read and returns whether the update succeeded.
     */
    boolean markAllRead(Integer userId);

    /**
     * Loads one message by its id for the given user.
     */
    MessageDTO getDetail(Integer id,Integer userId);

    /**
     * 根据类型获取对应的消息列表
     *
     * @param type   列表类型
     * @param userId 用户id
     * @return com.valdanix.hs.basic.api.dto.response.message.MessageWrapDTO
     */
    MessageWrapDTO getMessageByType(Integer type, Integer userId,Integer pageNum,Integer pageSize);

    /**
     * 获取消息数量
     *
     * @param type   列表类型
     * @param userId 用户id
     * @return com.valdanix.hs.basic.api.dto.response.message.MessageCountDTO
     */
    MessageCountDTO getMessageCount(Integer userId, Integer type);

    /**
     * 标记已读
     *
     * @param ids 消息id
     * @param userId 用户id
     * @return boolean
     */
    boolean markAsRead(List<Integer> ids, Integer userId);

    /**
     * 发送系统消息
     *
     * @param messageConfId 消息配置id
     * @param receivers 接收人
     * @param placeHolder 占位符替换内容
     * @return boolean
     */
    boolean sendSystemMessage(Integer messageConfId,String businessId,List<SysUserDTO> receivers, Map<String, String> placeHolder);

}
