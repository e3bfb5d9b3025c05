/*
 * Serves task-type message configurations. Detail and list reads use custom mapper queries, and
 * writes go through the generic MyBatis-Plus save. Listing resolves each row's comma-separated
 * send-type ids into names joined the same way. Every save first counts other rows with the same
 * code and throws a duplicate error before anything is written.
 */
package com.valdanix.hs.basic.service.message.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.MessageSendTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfTaskDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfTask;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageConfTaskMapper;
import com.valdanix.hs.basic.service.message.HsMessageConfTaskService;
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
 *  任务类消息配置信息服务实现类
 * </p>
 *
 */
@Service
public class HsMessageConfTaskServiceImpl extends ServiceImpl<HsMessageConfTaskMapper, HsMessageConfTask> implements HsMessageConfTaskService {
    @Resource
    HsMessageConfTaskMapper hsMessageConfTaskMapper;

    @Override
    public MessageConfTaskDTO getDetail(Integer id) {
        return hsMessageConfTaskMapper.selectDetail(id);
    }

    @Override
    public List<MessageConfTaskDTO> getList() {
        List<MessageConfTaskDTO> result = hsMessageConfTaskMapper.selectConfList();
        for (MessageConfTaskDTO e : result) {
            // Maps each sendType id through the enum and gives an empty name for an unknown id, so
            // a two-id string keeps two comma-separated slots even when one id has no enum.
            String sendTypeName = Arrays.stream(StrUtil.splitToInt(e.getSendType(), ",")).boxed().map(type -> null == MessageSendTypeEnum.getEnumByType(type) ? "" : MessageSendTypeEnum.getEnumByType(type).getValue()).collect(Collectors.joining(","));
            e.setSendTypeName(sendTypeName);
        }
        return result;
    }

    @Override
    public boolean addOrUpdate(MessageConfTaskDTO messageConfTaskDTO) {
        // The duplicate-code check runs when creating and when updating; an update ignores its own row.
        if (checkExist(messageConfTaskDTO)) {
            // Raised before the entity is built, so a duplicate leaves the table unchanged.
            throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
        }
        HsMessageConfTask  hsMessageConfTask= new HsMessageConfTask();
        // Copies same-named properties onto a new entity; saveOrUpdate then inserts or updates
        // based on the copied id.
        BeanUtils.copyProperties(messageConfTaskDTO,hsMessageConfTask);
        return this.saveOrUpdate(hsMessageConfTask);

    }

    /**
     * Returns true when any other stored row already uses this code.
     */
    private boolean checkExist(MessageConfTaskDTO messageConfTaskDTO) {
        // The ne condition is added only when an id is present. For id 4 with code X, row 4 is
        // left out of the count, so saving it again unchanged passes, while a new row with code X
        // is counted against every row.
        Integer count = this.count(new LambdaQueryWrapper<HsMessageConfTask>().eq(HsMessageConfTask::getCode, messageConfTaskDTO.getCode())
                .ne(null != messageConfTaskDTO.getId(), HsMessageConfTask::getId, messageConfTaskDTO.getId()));
        if (count.compareTo(0) > 0) {
            return true;
        }
        return false;

    }
}
