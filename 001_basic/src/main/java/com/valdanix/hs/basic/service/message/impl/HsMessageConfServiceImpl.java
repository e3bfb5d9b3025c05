/*
 * Serves general message configurations filtered by a type value. Detail and list reads come from
 * custom mapper queries, and writes use the generic MyBatis-Plus save. Listing adds comma-joined
 * send-type names to each row. Saving looks up a stored row with the same codeName; it throws when
 * that row is a different id, or when creating and any row matches.
 */
package com.valdanix.hs.basic.service.message.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.MessageSendTypeEnum;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConf;
import com.valdanix.hs.basic.dao.mapper.message.HsMessageConfMapper;
import com.valdanix.hs.basic.service.message.HsMessageConfService;
import com.valdanix.hs.common.exception.UnifiedException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  消息配置信息服务实现类
 * </p>
 */
@Service
public class HsMessageConfServiceImpl extends ServiceImpl<HsMessageConfMapper, HsMessageConf> implements HsMessageConfService {
    @Resource
    private HsMessageConfMapper hsMessageConfMapper;

    @Override
    public MessageConfDTO getDetail(Integer id) {
       return  hsMessageConfMapper.selectDetail(id);
    }

    @Override
    public List<MessageConfDTO> getList(Integer type) {
        List<MessageConfDTO> result =  hsMessageConfMapper.selectConfList(type);
        for (MessageConfDTO e : result) {
            // Each comma-separated sendType id becomes its enum value, or an empty string when the
            // id is unknown, keeping the same order and comma count.
            String sendTypeName = Arrays.stream(StrUtil.splitToInt(e.getSendType(), ",")).boxed()
                    .map(sendType -> null == MessageSendTypeEnum.getEnumByType(sendType) ? "" : MessageSendTypeEnum.getEnumByType(sendType).getValue()).collect(Collectors.joining(","));
            e.setSendTypeName(sendTypeName);
        }
        return result;
    }

    @Override
    public boolean addOrUpdate(MessageConfDTO messageConfDTO) {
        Boolean flag = false;
        // Looks up the stored row that already uses this codeName, if any; the variable holds that
        // row, not a number.
        HsMessageConf count = getOne(new LambdaQueryWrapper<HsMessageConf>().eq(HsMessageConf::getCodeName, messageConfDTO.getCodeName()));
        // On update a match is a conflict only when it is another row. With id 5, a match with id
        // 7 throws, while a match with id 5 passes.
        if (null != messageConfDTO.getId()) {
            if (null != count) {
                if (!count.getId().equals(messageConfDTO.getId())) {
                    flag =true;
                }
            }
        } else {
           // On create, any match at all is a conflict.
           if (null!=count){
               flag =true;
           }
        }
        if (flag) {
            // Thrown before any entity is built, so a name clash writes nothing.
            throw new UnifiedException("类型名称已存在");
        }
        HsMessageConf hsMessageConf = new HsMessageConf();
        BeanUtils.copyProperties(messageConfDTO, hsMessageConf);
        // Writes a copy of the DTO's same-named properties; saveOrUpdate inserts or updates
        // depending on the copied id.
        return this.saveOrUpdate(hsMessageConf);
    }

    private boolean checkExist(MessageConfDTO messageConfDTO) {
        Integer count = this.count(new LambdaQueryWrapper<HsMessageConf>().eq(HsMessageConf::getCodeName, messageConfDTO.getCodeName()));
        if (count.compareTo(0) > 0) {
            return true;
        }
        return false;

    }
}
