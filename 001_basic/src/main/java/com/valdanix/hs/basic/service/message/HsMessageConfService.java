package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConf;

import java.util.List;

/**
 * <p>
 *  消息配置信息服务类
 * </p>
 */
public interface HsMessageConfService extends IService<HsMessageConf> {


    /**
     * 消息配置详情
     * @param id id
     * @return MessageConfDTO
     */
    MessageConfDTO getDetail(Integer id);

    /**
     * 消息配置列表
     *
     * @param type 消息配置类型
     * @return List<MessageConfDTO>
     */
    List<MessageConfDTO> getList(Integer type);

    /**
     * 新增更新
     * @param messageConfDTO messageConfDTO
     * @return boolean
     */
    boolean addOrUpdate(MessageConfDTO messageConfDTO);
}
