/*
 * Declares the event-type message configuration service: a detail lookup by id, a full list and a
 * single save entry point. It builds on the generic MyBatis-Plus CRUD for the event entity.
 */
package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfEventDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfEvent;

import java.util.List;

/**
 * <p>
 *  事件类消息配置信息服务类
 * </p>
 */
public interface HsMessageConfEventService extends IService<HsMessageConfEvent> {
    /**
     * 消息配置详情
     * @param id id
     * @return MessageConfEventDTO
     */
    MessageConfEventDTO getDetail(Integer id);

    /**
     * 消息配置列表
     * @return List<MessageConfEventDTO>
     */
    List<MessageConfEventDTO> getList();


    /**
     * Creates the configuration when the id is null and updates it otherwise; the shown
     * implementation rejects a new row whose code is already stored.
     */
    boolean addOrUpdate(MessageConfEventDTO messageConfEventDTO);
}
