/*
 * Serves event-type message configurations. Detail and list reads go to custom mapper queries, and
 * writes use the generic MyBatis-Plus save. The list read turns each row's comma-separated
 * send-type ids into readable names. Creating a row first counts stored rows with the same code
 * and throws on a match; an update skips that count.
 */
package com.valdanix.hs.basic.service.message.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.MessageSendTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfEventDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfEvent;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageConfEventMapper;
import com.valdanix.hs.basic.service.message.HsMessageConfEventService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  事件类消息配置信息服务实现类
 * </p>
 *
 */
@Service
public class HsMessageConfEventServiceImpl extends ServiceImpl<HsMessageConfEventMapper, HsMessageConfEvent> implements HsMessageConfEventService {
    @Resource
    HsMessageConfEventMapper hsMessageConfEventMapper;

    @Override
    public MessageConfEventDTO getDetail(Integer id) {
        return hsMessageConfEventMapper.selectDetail(id);
    }

    @Override
    public List<MessageConfEventDTO> getList() {
        List<MessageConfEventDTO> result = hsMessageConfEventMapper.selectConfList();
        for (MessageConfEventDTO e : result) {
            // Splits sendType on commas into ints, maps each one to its enum value and joins the
            // names with commas. An id with no enum gives an empty name, so the positions still
            // line up; a known id followed by an unknown one yields the first name plus a trailing
            // comma.
            String sendTypeName = Arrays.stream(StrUtil.splitToInt(e.getSendType(), ",")).boxed().map(type -> null == MessageSendTypeEnum.getEnumByType(type) ? "" : MessageSendTypeEnum.getEnumByType(type).getValue()).collect(Collectors.joining(","));
            e.setSendTypeName(sendTypeName);
        }
        return result;
    }

    @Override
    public boolean addOrUpdate(MessageConfEventDTO messageConfEventDTO) {
        // Only a new row, with a null id, is checked for a duplicate code; an update carrying
        // another row's code is not checked here.
        if (null == messageConfEventDTO.getId()) {
            if (checkExist(messageConfEventDTO)) {
                throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
            }
        }
        HsMessageConfEvent hsMessageConfEvent = new HsMessageConfEvent();
        // Spring copies only same-named, compatible properties, so DTO fields the entity lacks are
        // dropped.
        BeanUtils.copyProperties(messageConfEventDTO, hsMessageConfEvent);
        // saveOrUpdate chooses insert or update from the copied id.
        return this.saveOrUpdate(hsMessageConfEvent);

    }

    private boolean checkExist(MessageConfEventDTO messageConfEventDTO) {
        // Any count above zero for this exact code means the code is taken.
        Integer count = this.count(new LambdaQueryWrapper<HsMessageConfEvent>().eq(HsMessageConfEvent::getCode, messageConfEventDTO.getCode()));
        if (count.compareTo(0) > 0) {
            return true;
        }
        return false;

    }

}
