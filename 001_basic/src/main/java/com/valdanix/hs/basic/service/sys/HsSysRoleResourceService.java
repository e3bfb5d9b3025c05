/*
 * Adds to the generic IService CRUD for HsSysRoleResource one batch write, addOrUpdate, which
 * takes a list of SysRoleResourceDTO and answers with a boolean.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleResource;

import java.util.List;

/**
 * <p>
 * 多对多关联表:角色组件接口 服务类
 * </p>
 *
 */
public interface HsSysRoleResourceService extends IService<HsSysRoleResource> {
    boolean addOrUpdate(List<SysRoleResourceDTO> resourceDTO);
}
