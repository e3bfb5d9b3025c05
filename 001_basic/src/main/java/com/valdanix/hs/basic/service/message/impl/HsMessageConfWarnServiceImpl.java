/*
 * Serves warning-type message configurations. Detail and list reads use custom mapper queries, and
 * writes use the generic MyBatis-Plus save. Listing replaces each row's comma-separated send-type
 * ids with matching enum names. Before any insert or update, rows sharing the code are counted,
 * excluding the row itself on update, and a match aborts the save with a duplicate error.
 */
package com.valdanix.hs.basic.service.message.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.MessageSendTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfWarnDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfWarn;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageConfWarnMapper;
import com.valdanix.hs.basic.service.message.HsMessageConfWarnService;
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
 *  预警类消息配置信息服务实现类
 * </p>
 *
 */
@Service
public class HsMessageConfWarnServiceImpl extends ServiceImpl<HsMessageConfWarnMapper, HsMessageConfWarn> implements HsMessageConfWarnService {
    @Resource
    HsMessageConfWarnMapper hsMessageConfWarnMapper;

    @Override
    public MessageConfWarnDTO getDetail(Integer id) {
        return hsMessageConfWarnMapper.selectDetail(id);
    }

    @Override
    public List<MessageConfWarnDTO> getList() {
        List<MessageConfWarnDTO> result= hsMessageConfWarnMapper.selectConfList();
        for (MessageConfWarnDTO e : result) {
            // Converts the comma-separated sendType ids to ints and looks each up in the enum,
            // joining the names with commas. An id with no enum contributes an empty string rather
            // than being dropped, so the name list keeps one slot per id.
            String sendTypeName = Arrays.stream(StrUtil.splitToInt(e.getSendType(), ",")).boxed().map(type -> null == MessageSendTypeEnum.getEnumByType(type) ? "" : MessageSendTypeEnum.getEnumByType(type).getValue()).collect(Collectors.joining(","));
            e.setSendTypeName(sendTypeName);
        }
        return result;
    }

    @Override
    public boolean addOrUpdate(MessageConfWarnDTO messageConfWarnDTO) {
        // The duplicate-code check runs when creating and when updating, ignoring the row itself.
        if (checkExist(messageConfWarnDTO)) {
            // The save is aborted before the entity is created, so a clash leaves nothing written.
            throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
        }
        HsMessageConfWarn hsMessageConfWarn = new HsMessageConfWarn();
        // Only properties whose names and types match are copied; saveOrUpdate then decides insert
        // or update from the id.
        BeanUtils.copyProperties(messageConfWarnDTO,hsMessageConfWarn);
        return this.saveOrUpdate(hsMessageConfWarn);
    }

    /**
     * Returns true when any other stored row already uses this code.
     */
    private boolean checkExist(MessageConfWarnDTO messageConfWarnDTO) {
        // For an update with id 8 and code Y, the count skips row 8 and looks only at other rows
        // with code Y. With a null id no exclusion is added, so any stored Y blocks the insert.
        Integer count = this.count(new LambdaQueryWrapper<HsMessageConfWarn>().eq(HsMessageConfWarn::getCode, messageConfWarnDTO.getCode())
                .ne(null != messageConfWarnDTO.getId(), HsMessageConfWarn::getId, messageConfWarnDTO.getId()));
        if (count.compareTo(0) > 0) {
            return true;
        }
        return false;

    }
}
