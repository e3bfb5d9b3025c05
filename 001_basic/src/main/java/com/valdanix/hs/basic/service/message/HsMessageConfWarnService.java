/*
 * Declares the warning-type message configuration service: a detail lookup by id, a full list and
 * a single save entry point. It builds on the generic MyBatis-Plus CRUD for the warning entity.
 */
package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfWarnDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfWarn;

import java.util.List;

/**
 * <p>
 *  预警类消息配置信息服务类
 * </p>
 */
public interface HsMessageConfWarnService extends IService<HsMessageConfWarn> {
    /**
     * 消息配置详情
     * @param id id
     * @return MessageConfWarnDTO
     */
    MessageConfWarnDTO getDetail(Integer id);

    /**
     * 消息配置列表
     * @return List<MessageConfWarnDTO>
     */
    List<MessageConfWarnDTO> getList();

    /**
     * Saves or updates one configuration; the shown implementation throws when another stored row
     * already holds the same code.
     */
    boolean addOrUpdate(MessageConfWarnDTO messageConfWarnDTO);
}
