/*
 * Returns the roles assigned to a user through the mapper's role query for that user id. The
 * inherited ServiceImpl list method is what the role service uses to check whether a role is still
 * assigned before deleting it.
 */
package com.valdanix.hs.basic.service.sys.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUserRole;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysUserRoleMapper;
import com.valdanix.hs.basic.service.sys.HsSysUserRoleService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统用户角色 服务实现类
 * </p>
 *
 */
@Service
public class HsSysUserRoleServiceImpl extends ServiceImpl<HsSysUserRoleMapper, HsSysUserRole> implements HsSysUserRoleService {

    @Resource
    private HsSysUserRoleMapper hsSysUserRoleMapper;

    @Override
    public List<SysRoleDTO> getRolesByUserId(Integer userId) {
        return hsSysUserRoleMapper.selectRolesByUserId(userId);
    }
}
