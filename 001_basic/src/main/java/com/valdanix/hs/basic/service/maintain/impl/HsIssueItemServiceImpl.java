/*
 * Keeps a three-level tree of inspection issue categories (root item, main types, subtypes) in one
 * table, linked by parentId. addOrUpdate turns the submitted DTO tree into entities and saves it
 * level by level, each level after its parent, so the parent's id can be copied into its
 * children's parentId. It also deletes stored rows that are no longer in the submitted tree. Reads
 * load a flat list through the mapper's selectIssueList, and the tree is rebuilt in memory by
 * matching parent ids.
 */
package com.valdanix.hs.basic.service.maintain.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsIssueItem;
import com.valdanix.hs.basic.dao.mapper.maintain.HsIssueItemMapper;
import com.valdanix.hs.basic.service.maintain.HsIssueItemService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 巡检问题事件主类别表 服务实现类
 *
 *
 */
@Service
public class HsIssueItemServiceImpl extends ServiceImpl<HsIssueItemMapper, HsIssueItem> implements HsIssueItemService {
    /**
     * Used for the custom flat-list query, which returns DTOs rather than entities.
     */
    @Resource
    private HsIssueItemMapper hsIssueItemMapper;


    /**
     * Runs in one transaction that rolls back on any exception, so a failure while saving subtypes
     * also undoes the root and main-type writes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(IssueItemDTO issueItemDTO) {

        // The DTO and each of its children must have non-null children lists, because beanConvert
        // calls forEach on them.
        HsIssueItem hsIssueItem = beanConvert(issueItemDTO);

        // Must run before the next step: for a new root, the id is only known after this save, and
        // the main types take it as their parentId.
        saveOrUpdate(hsIssueItem);

        List<HsIssueItem> mainTypes = hsIssueItem.getChildren();
        mainTypes.forEach(e -> e.setParentId(hsIssueItem.getId()));
        //原先的主类别ID集合
        List<Integer> originalMainIds = list(new LambdaQueryWrapper<HsIssueItem>().eq(HsIssueItem::getParentId, issueItemDTO.getId()))
                .stream().map(HsIssueItem::getId).collect(Collectors.toList());
        //修改后的主类别ID集合
        List<Integer> mainTypeIds = mainTypes.stream().map(HsIssueItem::getId).collect(Collectors.toList());
        // If main types remain, only the ones dropped from the request are deleted. For example,
        // originally [1,2,3] and submitted [2,4] deletes [1,3].
        if (CollUtil.isNotEmpty(mainTypeIds)) {
            List<Integer> deletedIds = getSubtraction(originalMainIds, mainTypeIds);
            if (CollUtil.isNotEmpty(deletedIds)) {
                deleteByIds(deletedIds);
            }
        } else {
            //若为空，则删除原先的主类别
            if (CollUtil.isNotEmpty(originalMainIds)) {
                // When no main types are submitted, the subtypes under the old main types are
                // removed first, then the main types themselves.
                remove(new LambdaQueryWrapper<HsIssueItem>().in(HsIssueItem::getParentId, originalMainIds));
            }
            remove(new LambdaQueryWrapper<HsIssueItem>().eq(HsIssueItem::getParentId, issueItemDTO.getId()));
        }


        List<HsIssueItem> allSubTypes = Lists.newArrayList();
        if (CollUtil.isNotEmpty(mainTypes)) {
            // Saved before the subtype loop so that newly inserted main types have ids to pass on
            // to their subtypes.
            saveOrUpdateBatch(mainTypes);
            mainTypes.forEach(e -> {
                List<HsIssueItem> subTypes = e.getChildren();
                subTypes.forEach(s -> s.setParentId(e.getId()));
                allSubTypes.addAll(subTypes);
            });
            //原先的子类别ID集合
            if (CollUtil.isNotEmpty(originalMainIds)) {
                // Old subtypes are read again by their old main-type parents, then compared with
                // the ids of all submitted subtypes across every main type.
                List<Integer> originalSubTypeIds = list(new LambdaQueryWrapper<HsIssueItem>().in(HsIssueItem::getParentId, originalMainIds))
                        .stream().map(HsIssueItem::getId).collect(Collectors.toList());
                //修改后的子类别ID集合
                List<Integer> subTypeIds = allSubTypes.stream().map(HsIssueItem::getId).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(subTypeIds)) {
                    List<Integer> deletedIds = getSubtraction(originalSubTypeIds, subTypeIds);
                    if (CollUtil.isNotEmpty(deletedIds)) {
                        deleteByIds(deletedIds);
                    }
                } else {
                    //若为空，则删除原先主类别下的子事件类别
                    remove(new LambdaQueryWrapper<HsIssueItem>().in(HsIssueItem::getParentId, originalMainIds));
                }
            }
            if (CollUtil.isNotEmpty(allSubTypes)) {
                saveOrUpdateBatch(allSubTypes);
            }
        }
        return true;
    }

    @Override
    public IssueItemDTO getDetail(Integer id) {

        // Loads the whole category list with no name filter so the children can be attached below
        // the match.
        List<IssueItemDTO> issueItemDTOS = hsIssueItemMapper.selectIssueList(null);
        // Returns null when no item has this id.
        IssueItemDTO result = issueItemDTOS.stream().filter(e -> id.equals(e.getId())).findFirst().orElse(null);
        if (result == null) {
            return null;
        }
        List<IssueItemDTO> children = getChildren(issueItemDTOS, id);
        result.setChildren(children);
        return result;
    }

    @Override
    public List<IssueItemDTO> getTree(String name) {
        // With a name filter, an item whose parent is missing from the filtered list is never
        // reached from a root, so it is left out of the tree.
        List<IssueItemDTO> issueItemDTOS = hsIssueItemMapper.selectIssueList(name);
        return generateTree(issueItemDTOS);
    }

    @Override
    public boolean deleteByIds(List<Integer> ids) {
        return removeByIds(ids);
    }


    /**
     * Copies exactly three levels (root, main types, subtypes). Children nested below subtypes are
     * not copied.
     */
    private HsIssueItem beanConvert(IssueItemDTO issueItemDTO) {
        HsIssueItem hsIssueItem = new HsIssueItem();
        BeanUtils.copyProperties(issueItemDTO, hsIssueItem);

        List<HsIssueItem> mainTypes = Lists.newArrayList();
        issueItemDTO.getChildren().forEach(m -> {
            HsIssueItem mainType = new HsIssueItem();
            BeanUtils.copyProperties(m, mainType);

            List<HsIssueItem> subTypes = Lists.newArrayList();
            m.getChildren().forEach(s -> {
                HsIssueItem subType = new HsIssueItem();
                BeanUtils.copyProperties(s, subType);
                subTypes.add(subType);
            });
            mainTypes.add(mainType);
            mainType.setChildren(subTypes);
        });

        hsIssueItem.setChildren(mainTypes);
        return hsIssueItem;
    }


    private List<IssueItemDTO> generateTree(List<IssueItemDTO> issueItemDTOS) {

        List<IssueItemDTO> result = Lists.newArrayList();
        for (IssueItemDTO e : issueItemDTOS) {
            // Roots are the items with a null parentId.
            if (null == e.getParentId()) {
                e.setChildren(getChildren(issueItemDTOS, e.getId()));
                result.add(e);
            }
        }
        return result;
    }


    /**
     * Rescans the whole list for each node, so the cost grows with the square of the list size.
     * Each node gets its own subtree attached in place before it is returned.
     */
    private List<IssueItemDTO> getChildren(List<IssueItemDTO> issueItemDTOS,Integer id) {

        List<IssueItemDTO> result = Lists.newArrayList();
        for (IssueItemDTO e : issueItemDTOS) {
            if (id.equals(e.getParentId())) {
                e.setChildren(getChildren(issueItemDTOS,e.getId()));
                result.add(e);
            }
        }
        return result;
    }


    /**
     * 计算两个集合的差集
     * 除去list中包含的originalList的子集
     * @param originalList
     * @param list
     * @return
     */
    private List<Integer> getSubtraction(List<Integer> originalList, List<Integer> list) {
        // Keeps the order of originalList. Duplicates in originalList stay in the result.
        List<Integer> result = Lists.newArrayList();
        originalList.forEach(e -> {
            if (!list.contains(e)) {
                result.add(e);
            }
        });
        return result;
    }


    /**
     * 校验是否存在子节点
     * @param ids
     * @return
     */
    private boolean checkExistChild(List<Integer> ids) {

        // Returns true as soon as any stored row's parentId is in ids, but the loop keeps scanning
        // the full table.
        boolean result = false;
        List<HsIssueItem> hsIssueItems = list();

        for (HsIssueItem e : hsIssueItems) {
            if (ids.contains(e.getParentId())) {
                result = true;
            }
        }
        return result;
    }
}
