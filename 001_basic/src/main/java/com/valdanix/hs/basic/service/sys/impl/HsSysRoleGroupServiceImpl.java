/*
 * Returns role groups as DTOs by delegating to the mapper's group list query. The inherited
 * ServiceImpl supplies the generic operations that other services call, such as the list() used
 * when grouping roles.
 */
package com.valdanix.hs.basic.service.sys.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleGroup;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysRoleGroupMapper;
import com.valdanix.hs.basic.service.sys.HsSysRoleGroupService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统角色组 服务实现类
 * </p>
 *
 */
@Service
public class HsSysRoleGroupServiceImpl extends ServiceImpl<HsSysRoleGroupMapper, HsSysRoleGroup> implements HsSysRoleGroupService {

    @Resource
    private HsSysRoleGroupMapper hsSysRoleGroupMapper;
    @Override
    public List<SysRoleGroupDTO> getList() {
        return hsSysRoleGroupMapper.selectGroupList();
    }
}
