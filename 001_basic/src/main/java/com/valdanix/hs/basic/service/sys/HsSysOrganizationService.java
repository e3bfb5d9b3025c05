/*
 * Declares organization operations beyond the generic IService CRUD for HsSysOrganization. Most
 * reads return SysOrganizationDTO in List or Set form, getOrganizationSplicingMap keys the DTOs by
 * String, and getUsers returns SysUserDTO.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.sys.SysOrganizationRequest;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationCountDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface HsSysOrganizationService extends IService<HsSysOrganization> {

    boolean addOrUpdate(SysOrganizationRequest organizationDTO);

    boolean operateStatus(SysOrganizationRequest organizationDTO);

    boolean delete(Integer id);

    SysOrganizationCountDTO countNumAndStaff(Integer id);

    SysOrganizationDTO getDetail(Integer id);

    List<SysOrganizationDTO> getTree(String name, Integer creator, Integer level, Integer status);

    List<SysOrganizationDTO> getTreeWithAllChain(String name, Integer creator, Integer level, Integer status);

    List<SysOrganizationDTO> getTreeById(Integer id, Integer status);

    List<SysOrganizationDTO> getList(Integer parentId);

    /**
     * The result is a Set, so DTOs that are equal under SysOrganizationDTO's equals appear once.
     */
    Set<SysOrganizationDTO> getChildrenById(Integer id);

    Set<SysOrganizationDTO> getParentByParentId(Integer parentId);

    /**
     * Takes a delimiter and a parent id and returns plain strings; the Map variant below takes the
     * same arguments.
     */
    List<String> getOrganizationSplicing(String delimiter, Integer parentId);

    Map<String, SysOrganizationDTO> getOrganizationSplicingMap(String delimiter, Integer parentId);

    List<SysUserDTO> getUsers(Integer organizationId);

    /**
     * deleteIds reports through a String, unlike delete, which returns a boolean.
     */
    String deleteIds(List<Integer> ids);
}
