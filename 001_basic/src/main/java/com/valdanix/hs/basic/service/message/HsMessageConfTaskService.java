/*
 * Declares the task-type message configuration service: a detail lookup by id, a full list and a
 * single save entry point. It builds on the generic MyBatis-Plus CRUD for the task entity.
 */
package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfTaskDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfTask;

import java.util.List;

/**
 * <p>
 *  任务类消息配置信息服务类
 * </p>
 */
public interface HsMessageConfTaskService extends IService<HsMessageConfTask> {
    /**
     * 消息配置详情
     * @param id id
     * @return MessageConfTaskDTO
     */
    MessageConfTaskDTO getDetail(Integer id);

    /**
     * 消息配置列表
     * @return List<MessageConfTaskDTO>
     */
    List<MessageConfTaskDTO> getList();


    /**
     * Saves or updates one configuration; the shown implementation throws on a code held by
     * another row, both when creating and when updating.
     */
    boolean addOrUpdate(MessageConfTaskDTO messageConfTaskDTO);
}
