package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.message.HsMessageReceiver;

/**
 * <p>
 * 消息接收人中间表Mapper
 * </p>
 *
 */
public interface HsMessageReceiverMapper extends BaseMapper<HsMessageReceiver> {

}
