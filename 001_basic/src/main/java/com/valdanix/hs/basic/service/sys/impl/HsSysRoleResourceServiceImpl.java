/*
 * Copies each role-resource DTO into an entity by matching property names, then writes them all
 * with one batch save-or-update inside a transaction. An exception at any point rolls back the
 * whole batch.
 */
package com.valdanix.hs.basic.service.sys.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleResource;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysRoleResourceMapper;
import com.valdanix.hs.basic.service.sys.HsSysRoleResourceService;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统角色资源 服务实现类
 * </p>
 *
 */
@Service
public class HsSysRoleResourceServiceImpl extends ServiceImpl<HsSysRoleResourceMapper, HsSysRoleResource> implements HsSysRoleResourceService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(List<SysRoleResourceDTO> sysRoleResourceDTOS) {

        List<HsSysRoleResource> hsSysRoleResources = Lists.newArrayList();
        for (SysRoleResourceDTO e : sysRoleResourceDTOS) {
            HsSysRoleResource hsSysRoleResource = new HsSysRoleResource();
            BeanUtils.copyProperties(e,hsSysRoleResource);
            hsSysRoleResources.add(hsSysRoleResource);
        }
        // The batch call chooses between insert and update for each entity: rows without an id are
        // inserted, and rows with an id are updated, or inserted when that id is not found.
        return saveOrUpdateBatch(hsSysRoleResources);
    }
}
