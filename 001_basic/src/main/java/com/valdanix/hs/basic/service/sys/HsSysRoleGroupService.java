/*
 * Adds to the generic IService CRUD for HsSysRoleGroup a single no-argument read that returns
 * SysRoleGroupDTO records.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleGroup;

import java.util.List;

/**
 * <p>
 * 系统角色组 服务类
 * </p>
 *
 */
public interface HsSysRoleGroupService extends IService<HsSysRoleGroup> {
    List<SysRoleGroupDTO> getList();
}
