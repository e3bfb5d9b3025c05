package com.valdanix.hs.basic.service.message;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.message.HsMessageReceiver;

/**
 * <p>
 * 消息接收记录信息 服务类
 * </p>
 */
public interface HsMessageReceiverService extends IService<HsMessageReceiver> {

}
