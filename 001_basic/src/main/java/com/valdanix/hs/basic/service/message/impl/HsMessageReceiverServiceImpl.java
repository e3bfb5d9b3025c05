package com.valdanix.hs.basic.service.message.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.message.HsMessageReceiver;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageReceiverMapper;
import com.valdanix.hs.basic.service.message.HsMessageReceiverService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息接收记录信息 服务实现类
 * </p>
 */
@Service
public class HsMessageReceiverServiceImpl extends ServiceImpl<HsMessageReceiverMapper, HsMessageReceiver> implements HsMessageReceiverService {

}
