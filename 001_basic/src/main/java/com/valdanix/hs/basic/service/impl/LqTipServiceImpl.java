/*
 * Lists tips for one viewer. It filters live rows by an optional name substring and an exact
 * state, and maps each row to a DTO with a display state name and the creator's real name. It then
 * keeps only the tips that user may see: public tips pass for everyone, and private tips pass only
 * for their creator.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.TipStateEnum;
import com.valdanix.hs.basic.api.dto.response.LqTipDTO;
import com.valdanix.hs.basic.dao.entity.LqTip;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.mapper.LqTipMapper;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysUserMapper;
import com.valdanix.hs.basic.service.LqTipService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class LqTipServiceImpl extends ServiceImpl<LqTipMapper, LqTip> implements LqTipService {

    @Resource
    private HsSysUserMapper sysUserMapper;

    /**
     * A null, empty or blank name or state adds no condition, because StringUtils.hasText rejects
     * all three. The deleted = 0 condition is always applied.
     */
    @Override
    public List<LqTipDTO> findList(String name, String state, Integer userId) {
        LambdaQueryWrapper<LqTip> query = new LambdaQueryWrapper<>();
        if (StringUtils.hasText(name)) {
            query.like(LqTip::getTipName, name);
        }
        if(StringUtils.hasText(state)){
            query.eq(LqTip::getState, state);
        }
        query.eq(LqTip::getDeleted, 0);
        List<LqTip> lqTipsList = baseMapper.selectList(query);
        List<LqTipDTO> resultList = Lists.newArrayList();
        for(LqTip t:lqTipsList){
            LqTipDTO dto=new LqTipDTO();
            BeanUtils.copyProperties(t,dto);
            // Only the PRIVATE and PUBLIC enum names get a display name. Any other stored state
            // leaves stateName unset, and the final filter drops that row.
            if(TipStateEnum.PRIVATE.name().equals(dto.getState())){
                dto.setStateName(TipStateEnum.PRIVATE.getName());
            }
            if(TipStateEnum.PUBLIC.name().equals(dto.getState())){
                dto.setStateName(TipStateEnum.PUBLIC.getName());
            }
            //根据创建人回填名称
            HsSysUser user = sysUserMapper.selectById(dto.getCreateBy());
            if(user != null){
                dto.setCreateByName(user.getRealName());
            }
            resultList.add(dto);
        }
        // Visibility is checked after the creator lookups, so every matched row costs one user
        // query even when it is filtered out. With a null userId only public tips survive, so
        // asking for state PRIVATE without a user returns an empty list.
        resultList = resultList.stream().filter(e -> TipStateEnum.PUBLIC.name().equals(e.getState()) || (TipStateEnum.PRIVATE.name().equals(e.getState()) && userId != null && userId.equals(e.getCreateBy()))).collect(Collectors.toList());
        return resultList;
    }
}
