/*
 * Serves dictionary entries as flat lists, as a paged tree, and through insert or update. For the
 * tree, every entry is loaded and linked under its parent id, with roots having a null parent. A
 * keyword search keeps the matching entries together with all of their ancestors, so every match
 * still hangs under a root. Paging then runs over the roots only. Saving first shifts the order of
 * sibling entries through the mapper's reSort, then checks that the name is unique on insert, and
 * gives a new child its parent's code.
 */
package com.valdanix.hs.basic.service.sys.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.valdanix.hs.basic.api.dto.response.sys.SysDictionaryDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysDictionary;
import com.valdanix.hs.basic.dao.mapper.sys.HsSysDictionaryMapper;
import com.valdanix.hs.basic.service.sys.HsSysDictionaryService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统字典表 服务实现类
 * </p>
 *
 */
@Service
public class HsSysDictionaryServiceImpl extends ServiceImpl<HsSysDictionaryMapper, HsSysDictionary> implements HsSysDictionaryService {

    @Resource
    private HsSysDictionaryMapper hsSysDictionaryMapper;

    @Override
    public List<SysDictionaryDTO> getList(String keyword ,String code) {
        return hsSysDictionaryMapper.selectDictionaryDTO(keyword, code);
    }

    @Override
    public IPage<SysDictionaryDTO> getPage(Page page,String keyword) {
        // The unfiltered list is needed even when searching, because the ancestors of a match need
        // not match the keyword themselves.
        List<SysDictionaryDTO> allDictionaryDTO = hsSysDictionaryMapper.selectDictionaryDTO(null, null);
        // 搜索结果包括搜索结果的所有父节点
        if (StrUtil.isNotEmpty(keyword)) {
            List<SysDictionaryDTO> matchDictionaries = hsSysDictionaryMapper.selectDictionaryDTO(keyword, null);
            List<SysDictionaryDTO> dealDictionaries = Lists.newArrayList();
            for (SysDictionaryDTO e : matchDictionaries) {
                // The walk starts at the match's parent, so only ancestors are collected here, and
                // the matches themselves are added on the next line.
                dealDictionaries.addAll(getParent(allDictionaryDTO, e.getParentId()));
            }
            dealDictionaries.addAll(matchDictionaries);
            // 多个搜索结果共享父节点时去重
            allDictionaryDTO = dealDictionaries.stream().distinct().collect(Collectors.toList());
        }
        // 生成字典树
        List<SysDictionaryDTO> dictionaryDTOS = generateTree(allDictionaryDTO);
        // 生成分页
        if (CollUtil.isNotEmpty(dictionaryDTOS)) {
            // Only root nodes are counted and sliced, and their subtrees come along whole. With
            // current=2 and size=10, roots 11 to 20 are returned and total is the number of roots.
            // If the tree is empty, the page comes back with its records and total left untouched.
            List<SysDictionaryDTO> collect = dictionaryDTOS.stream()
                    .skip((page.getCurrent() - 1) * page.getSize())
                    .limit(page.getSize())
                    .collect(Collectors.toList());
            page.setRecords(collect);
            page.setTotal(dictionaryDTOS.size());
        }
        return page;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(SysDictionaryDTO sysDictionaryDTO) {
        // 处理重排顺序
        int action = 0;
        Integer afterOrder = sysDictionaryDTO.getOrderIndex();
        Integer bigValue = null;
        Integer smallValue;
        // On update the stored and new positions are ordered into smallValue and bigValue. Moving
        // from 2 to 5 gives action 1, small 2 and big 5. Moving from 5 to 2 gives action 0, small
        // 2 and big 5. An insert passes small equal to the new order, big null and action 0.
        if (null != sysDictionaryDTO.getId()) {
            Integer originOrder = getById(sysDictionaryDTO.getId()).getOrderIndex();
            if (originOrder.compareTo(afterOrder) < 0) {
                action = 1;
                smallValue = originOrder;
                bigValue = afterOrder;
            } else {
                smallValue = afterOrder;
                bigValue = originOrder;
            }
        } else {
            smallValue = afterOrder;
        }
        // The reorder runs before the duplicate-name check. Because the method is transactional
        // with rollbackFor Exception, a thrown UnifiedException also rolls back this reSort.
        hsSysDictionaryMapper.reSort(smallValue, bigValue, action, sysDictionaryDTO.getParentId());
        HsSysDictionary hsSysDictionary = new HsSysDictionary();
        BeanUtils.copyProperties(sysDictionaryDTO, hsSysDictionary);
        // 校验name不能重复
        if (null == sysDictionaryDTO.getId()) {
            // Uniqueness is checked only on insert and across all entries, not just among
            // siblings.
            if (checkExist(sysDictionaryDTO)) {
                throw new UnifiedException(ExceptionEnum.SAVE_DUPLICATE);
            }
            // 添加子项目，编码必须与父项一样
            if (null != sysDictionaryDTO.getParentId()) {
                HsSysDictionary parentDictionary = this.getOne(new LambdaQueryWrapper<HsSysDictionary>().eq(HsSysDictionary::getId, sysDictionaryDTO.getParentId()));
                if (null == parentDictionary) {
                    throw new UnifiedException(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
                }
                // On inserting a child the code comes from the parent and replaces any code that was
                // sent in; a root keeps the code that was sent.
                hsSysDictionary.setCode(parentDictionary.getCode());
            }
        }
        return saveOrUpdate(hsSysDictionary);
    }

    /**
     * Only entries with a null parentId become roots, so an entry whose parent is absent from the
     * list is dropped. Count holds the number of direct children only.
     */
    private List<SysDictionaryDTO> generateTree(List<SysDictionaryDTO> sysDictionaryDTOS) {
        List<SysDictionaryDTO> result = Lists.newArrayList();
        for (SysDictionaryDTO e : sysDictionaryDTOS) {
            if (null == e.getParentId()) {
                e.setChildren(getChildren(sysDictionaryDTOS, e.getId()));
                e.setCount(e.getChildren().size());
                result.add(e);
            }
        }
        result.sort(Comparator.comparing(SysDictionaryDTO::getOrderIndex));
        return result;
    }

    /**
     * The recursion fills children on the same DTO objects in the list, so the input list's
     * elements are changed in place. Each level is sorted by orderIndex.
     */
    private List<SysDictionaryDTO> getChildren(List<SysDictionaryDTO> sysDictionaryDTOS, Integer id) {
        List<SysDictionaryDTO> result = Lists.newArrayList();
        for (SysDictionaryDTO e : sysDictionaryDTOS) {
            if (id.equals(e.getParentId())) {
                e.setChildren(getChildren(sysDictionaryDTOS, e.getId()));
                result.add(e);
            }
        }
        result.sort(Comparator.comparing(SysDictionaryDTO::getOrderIndex));
        return result;
    }

    private boolean checkExist(SysDictionaryDTO sysDictionaryDTO) {
        List<HsSysDictionary> hsSysDictionaries = this.list(new LambdaQueryWrapper<HsSysDictionary>().eq(HsSysDictionary::getName, sysDictionaryDTO.getName()));
        return CollUtil.isNotEmpty(hsSysDictionaries);
    }

    // 获取某节点所有父节点
    private Set<SysDictionaryDTO> getParent(List<SysDictionaryDTO> sysDictionaryDTOS, Integer parentId) {
        Set<SysDictionaryDTO> result = Sets.newHashSet();
        for (SysDictionaryDTO e : sysDictionaryDTOS) {
            if (null != parentId && parentId.equals(e.getId())) {
                result.add(e);
                result.addAll(getParent(sysDictionaryDTOS, e.getParentId()));
            }
        }
        return result;
    }
}
