/*
 * Extends the generic IService CRUD for HsSysRole with a DTO tree read, boolean write and delete
 * methods, and a grouped tree read that takes an access-system string.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupWrapDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;

import java.util.List;

/**
 * <p>
 * 系统角色表(菜单功能权限管理) 服务类
 * </p>
 *
 */
public interface HsSysRoleService extends IService<HsSysRole> {
    List<SysRoleDTO> getTree();
    boolean addOrUpdate(SysRoleDTO sysRoleDTO);
    boolean delete(Integer id);

    List<SysRoleGroupWrapDTO> getTreeWithGroup(String accessSystem);
}
