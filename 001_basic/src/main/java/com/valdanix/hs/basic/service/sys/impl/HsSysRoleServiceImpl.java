/*
 * Maintains roles and their links to groups, resources and users. getTree links flat role rows by
 * parentId into a forest, and getTreeWithGroup files the resulting root roles under their role
 * groups. addOrUpdate saves a role and can replace its permissions with a copy of another role's.
 * delete refuses while users or child roles still point at the role. The lookups go through the
 * user-role, role-resource and role-group services.
 */
package com.valdanix.hs.basic.service.sys.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupWrapDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleGroup;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleResource;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUserRole;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysRoleMapper;
import com.valdanix.hs.basic.service.sys.HsSysRoleGroupService;
import com.valdanix.hs.basic.service.sys.HsSysRoleResourceService;
import com.valdanix.hs.basic.service.sys.HsSysRoleService;
import com.valdanix.hs.basic.service.sys.HsSysUserRoleService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统角色 服务实现类
 * </p>
 *
 */
@Service
public class HsSysRoleServiceImpl extends ServiceImpl<HsSysRoleMapper, HsSysRole> implements HsSysRoleService {

    @Resource
    private HsSysRoleMapper hsSysRoleMapper;

    @Resource
    private HsSysUserRoleService hsSysUserRoleService;

    @Resource
    private HsSysRoleResourceService hsSysRoleResourceService;

    @Resource
    private HsSysRoleGroupService hsSysRoleGroupService;

    @Override
    public List<SysRoleDTO> getTree() {

        List<SysRoleDTO> sysRoleDTOS = hsSysRoleMapper.selectRoleList();

        // The same in-place parentId linking as the resource tree; only root roles are returned,
        // with their descendants nested.
        return generateTree(sysRoleDTOS);
    }

    @Override
    public List<SysRoleGroupWrapDTO> getTreeWithGroup(String keyword) {

        List<SysRoleGroupWrapDTO> result = Lists.newArrayList();

        List<HsSysRoleGroup> roleGroups = hsSysRoleGroupService.list();

        // getTree returns roots only, so child roles are never matched on their own roleGroupId;
        // they appear nested under whichever group their root belongs to.
        List<SysRoleDTO> sysRoleDTOS = getTree();

        for (HsSysRoleGroup g : roleGroups) {

            SysRoleGroupWrapDTO sysRoleGroupWrapDTO = new SysRoleGroupWrapDTO();
            BeanUtils.copyProperties(g,sysRoleGroupWrapDTO);

            List<SysRoleDTO> roles = Lists.newArrayList();
            for (SysRoleDTO r : sysRoleDTOS) {
                // A group's id must be non-null here. Roles whose roleGroupId matches no group are
                // left out of the result.
                if(g.getId().equals(r.getRoleGroupId())){
                    roles.add(r);
                }
            }
            // The keyword is matched only against root role names. Keyword "adm" keeps the root
            // "admin" with all its children, but drops a root "guest" even if one of its children
            // matches. Names must be non-null.
            if(StrUtil.isNotEmpty(keyword)){
                roles = roles.stream().filter(e-> e.getName().contains(keyword)).collect(Collectors.toList());
            }

            sysRoleGroupWrapDTO.setRoles(roles);

            result.add(sysRoleGroupWrapDTO);
        }

        // Groups left with no roles, whether none matched or the keyword filtered them out, are
        // removed.
        result = result.stream().filter(e-> CollUtil.isNotEmpty(e.getRoles())).collect(Collectors.toList());

        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(SysRoleDTO sysRoleDTO) {

        // The duplicate-name check runs only when creating, that is when the id is null; updates
        // are saved without it.
        if(null == sysRoleDTO.getId() && checkExist(sysRoleDTO)){

            throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
        }

        HsSysRole hsSysRole = new HsSysRole();
        BeanUtils.copyProperties(sysRoleDTO,hsSysRole);

        // The copy below takes the role id from the saved entity rather than from the DTO, whose
        // id is null when creating.
        this.saveOrUpdate(hsSysRole);


        // Copying replaces the role's permissions: all of its rows are deleted, then the source
        // role's rows are re-inserted with roleId rewritten. Delete and insert share this
        // transaction. If copyRoleId equals the role's own id, the delete runs first, so nothing
        // is left to copy.
        if(null != sysRoleDTO.getCopyRoleId()){

            //先清空之前的角色权限
            hsSysRoleResourceService.remove(new LambdaQueryWrapper<HsSysRoleResource>()
            .eq(HsSysRoleResource::getRoleId,hsSysRole.getId()));

            //复制角色权限
            List<HsSysRoleResource> copyResources = Lists.newArrayList();

            List<HsSysRoleResource> hsSysRoleResources = hsSysRoleResourceService.list(new LambdaQueryWrapper<HsSysRoleResource>().eq(HsSysRoleResource::getRoleId, sysRoleDTO.getCopyRoleId()));

            for (HsSysRoleResource hsSysRoleResource : hsSysRoleResources) {

                copyResources.add(HsSysRoleResource.builder()
                        .roleId(
                                hsSysRole.getId()
                        )
                        .permission(hsSysRoleResource.getPermission())
                        .resourceId(hsSysRoleResource.getResourceId())
                        .build());

            }
            hsSysRoleResourceService.saveBatch(copyResources);
        }
        // Always reports true; failures surface only as exceptions.
        return true;
    }

    @Override
    public boolean delete(Integer id) {

        // Fails with DELETE_RECORD_USING while any user-role row references the role or any role
        // names it as parent; the checks and the removal run as separate calls.
        if(checkUsing(id) || checkChild(id)){

            throw new UnifiedException(ExceptionEnum.DELETE_RECORD_USING);
        }
        return this.removeById(id);
    }

    private List<SysRoleDTO> generateTree(List<SysRoleDTO> sysRoleDTOS){

        List<SysRoleDTO> result = Lists.newArrayList();

        for (SysRoleDTO e : sysRoleDTOS) {

            if(null == e.getParentId()){

                e.setChildren(getChildren(sysRoleDTOS,e.getId()));

                result.add(e);
            }
        }
        return result;
    }

    private List<SysRoleDTO> getChildren(List<SysRoleDTO> sysRoleDTOS,Integer id){

        List<SysRoleDTO> result = Lists.newArrayList();

        for (SysRoleDTO e : sysRoleDTOS) {

            if(id.equals(e.getParentId())){

                e.setChildren(getChildren(sysRoleDTOS,e.getId()));

                result.add(e);
            }
        }
        return result;
    }

    private boolean checkExist(SysRoleDTO sysRoleDTO){

        // Exact name match across all roles.
        List<HsSysRole> hsSysRoles = this.list(new LambdaQueryWrapper<HsSysRole>().eq(HsSysRole::getName, sysRoleDTO.getName()));

        return CollUtil.isNotEmpty(hsSysRoles);
    }

    private boolean checkUsing(Integer id){

        List<HsSysUserRole> hsSysUserRoles = hsSysUserRoleService.list(new LambdaQueryWrapper<HsSysUserRole>().eq(HsSysUserRole::getRoleId, id));

        return CollUtil.isNotEmpty(hsSysUserRoles);
    }

    private boolean checkChild(Integer id){

        List<HsSysRole> hsSysRoles = this.list(new LambdaQueryWrapper<HsSysRole>().eq(HsSysRole::getParentId, id));

        return CollUtil.isNotEmpty(hsSysRoles);
    }
}
