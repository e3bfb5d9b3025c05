/*
 * Declares resource operations beyond the generic IService CRUD for HsSysResource. Tree and page
 * reads return SysResourceDTO, getUserResource returns a SysUserResourceDTO for an Integer id, and
 * getResTree returns the entities themselves.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.sys.SysResourceDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysResource;

import java.util.List;

public interface HsSysResourceService extends IService<HsSysResource> {

    /**
     * roleId is a Long, while the other ids here are Integer.
     */
    List<SysResourceDTO> getTree(Integer type, Long roleId);

    SysUserResourceDTO getUserResource(Integer id);

    IPage<SysResourceDTO> listByPage(Page page, String sysSystem, Integer type);

    String deleteIds(List<Integer> ids);

    List<HsSysResource> getResTree();
}
