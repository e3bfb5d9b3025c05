/*
 * Serves the system resource table as flat pages and as parent/child trees. Mapper queries return
 * flat resource lists linked by parentId. generateTree takes the items with a null parentId as
 * roots, and getChildren recursively attaches each item whose parentId equals a node's id.
 * Children are set on the very objects passed in, so the input list's DTOs become the tree nodes.
 * getUserResource groups a user's resources by type, sorts them, and builds a separate tree for
 * the web and app terminals. getResTree and getChild do the same linking over entities through
 * childList.
 */
package com.valdanix.hs.basic.service.sys.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.hs.basic.api.dto.enums.TerminalEnum;
import com.valdanix.hs.basic.api.dto.response.sys.SysResourceDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysResource;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysResourceMapper;
import com.valdanix.hs.basic.service.sys.HsSysResourceService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统资源 服务实现类
 * </p>
 *
 */
@Service
public class HsSysResourceServiceImpl extends ServiceImpl<HsSysResourceMapper, HsSysResource> implements HsSysResourceService {

    @Resource
    private HsSysResourceMapper hsSysResourceMapper;

    @Override
    public List<SysResourceDTO> getTree(Integer type,Long roleId) {

        // The flat list returned here for the given type and role becomes the tree; its order is
        // kept in the roots and in each children list.
        List<SysResourceDTO> resourceDTOS = hsSysResourceMapper.selectRoleResourceList(type,roleId);

        return generateTree(resourceDTOS);
    }

    @Override
    public SysUserResourceDTO getUserResource(Integer userId) {

        Set<SysResourceDTO> sysResourceDTOS = hsSysResourceMapper.selectUserResourceList(userId);

        SysUserResourceDTO result = new SysUserResourceDTO();

        // On a null or empty result, an empty DTO is returned with neither the web nor the app
        // resource set.
        if(CollUtil.isNotEmpty(sysResourceDTOS)){

            // groupingBy rejects a null key, so every resource returned must have a non-null type.
            Map<Integer, List<SysResourceDTO>> collect = sysResourceDTOS.stream()
                    .collect(Collectors.groupingBy(SysResourceDTO::getType));

            collect.forEach((type,list)->{
                // Sorting must happen before generateTree, because tree building keeps list order:
                // items with orderIndex 3, 1, 2 under one parent come out as 1, 2, 3. A null
                // orderIndex makes the comparator throw.
                list.sort(Comparator.comparing(SysResourceDTO::getOrderIndex));

                // A type matching neither the WEB nor the APP value is grouped but never placed in
                // the result.
                if(TerminalEnum.WEB.getType().equals(type)){

                    result.setWebResource(generateTree(list));
                }
                if(TerminalEnum.APP.getType().equals(type)){

                    result.setAppResource(generateTree(list));
                }
            });
        }

        return result;
    }

    @Override
    public IPage<SysResourceDTO> listByPage(Page page, String name, Integer type) {

        // Both filters are optional; with an empty name and a null type, the query pages over
        // every resource.
        LambdaQueryWrapper<HsSysResource> queryWrapper = new LambdaQueryWrapper<>();
        if (StrUtil.isNotEmpty(name)) {
            queryWrapper.like(HsSysResource::getName, name);
        }

        if (type != null) {
            queryWrapper.eq(HsSysResource::getType, type);
        }

        IPage<HsSysResource> hsResPage = this.page(page, queryWrapper);
        IPage<SysResourceDTO> hsResDtoPage = new Page<>();
        List<SysResourceDTO> list = new ArrayList<>();

        // The paging counters are copied from the entity page, so the DTO page reports the same
        // position and total even when no records come back.
        hsResDtoPage.setCurrent(hsResPage.getCurrent());
        hsResDtoPage.setPages(hsResPage.getPages());
        hsResDtoPage.setSize(hsResPage.getSize());
        hsResDtoPage.setTotal(hsResPage.getTotal());
        if (hsResPage != null && CollUtil.isNotEmpty(hsResPage.getRecords())) {

            List<HsSysResource> records = hsResPage.getRecords();
            records.forEach(record -> {
                SysResourceDTO sysResourceDTO = new SysResourceDTO();
                BeanUtils.copyProperties(record, sysResourceDTO);
                if(sysResourceDTO.getType()!=null){
                    // Type 0 is labelled "web" and any other non-null value "app"; a null type
                    // leaves typeName unset.
                    sysResourceDTO.setTypeName(sysResourceDTO.getType().intValue() == 0 ? "web" : "app");

                }
                list.add(sysResourceDTO);
            });

        }
        hsResDtoPage.setRecords(list);

        return hsResDtoPage;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String deleteIds(List<Integer> ids) {

        // The outcome is reported as a message string rather than an exception, so callers must
        // read the text to tell failure apart.
        boolean b = this.removeByIds(ids);
        if(b){

            return "删除成功";
        }
        return "删除失败";
    }

    @Override
    public List<HsSysResource> getResTree() {
        // With no condition, selectList loads every resource; the roots are the rows whose
        // parentId is null.
        List<HsSysResource> hsSysResources = hsSysResourceMapper.selectList(null);
        //寻找根节点
        List<HsSysResource> list = hsSysResources.stream()
                .filter(item -> item.getParentId() == null)
                .peek(item -> item.setChildList(getChild(hsSysResources, item)))
                .collect(Collectors.toList());

        return list;
    }


    /**
     * Scans the whole list once per node, so building a full tree costs time quadratic in the
     * number of resources. A row whose parentId names no loaded id is never reached.
     */
    public List<HsSysResource> getChild(List<HsSysResource> hsSysResources, HsSysResource resource) {
        List<HsSysResource> list = hsSysResources.stream()
                .filter(item -> item.getParentId() != null)
                .filter(item -> item.getParentId().equals(resource.getId()))
                .peek(item -> item.setChildList(getChild(hsSysResources, item)))
                .collect(Collectors.toList());
        return list;
    }

    /**
     * Items whose parentId is set but matches no id in the list are left out of the returned
     * forest.
     */
    private List<SysResourceDTO> generateTree(List<SysResourceDTO> sysResourceDTOS){

        List<SysResourceDTO> result = Lists.newArrayList();

        for (SysResourceDTO e : sysResourceDTOS) {

            if(null == e.getParentId()){

                e.setChildren(getChildren(sysResourceDTOS,e.getId()));

                result.add(e);
            }
        }
        return result;
    }

    /**
     * Recursion ends only if the parentId links form no cycle; each node's id must be non-null for
     * the equals call below.
     */
    private List<SysResourceDTO> getChildren(List<SysResourceDTO> sysResourceDTOS,Integer id){

        List<SysResourceDTO> result = Lists.newArrayList();

        for (SysResourceDTO e : sysResourceDTOS) {

            if(id.equals(e.getParentId())){

                e.setChildren(getChildren(sysResourceDTOS,e.getId()));

                result.add(e);
            }
        }
        return result;
    }
}
