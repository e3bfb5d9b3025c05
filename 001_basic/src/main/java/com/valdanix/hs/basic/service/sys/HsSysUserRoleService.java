package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUserRole;

import java.util.List;

/**
 * <p>
 * 用户角色表 服务类
 * </p>
 *
 */
public interface HsSysUserRoleService extends IService<HsSysUserRole> {

    /**
     * 根据用户ID获取角色列表
     * @param id 用户id
     * @return 用户角色列表
     */
    List<SysRoleDTO> getRolesByUserId(Integer id);
}
