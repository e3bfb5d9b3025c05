/*
 * Lists and saves map labels. The page query shows admins every label. Non-admins with a user id
 * see their own labels and those with status 0. Saving rejects a label name that the same user
 * already uses.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsMapLable;
import com.valdanix.hs.basic.dao.mapper.HsMapLableMapper;
import com.valdanix.hs.basic.service.HsMapLableService;
import com.valdanix.hs.common.api.Result;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 地图标签表 服务实现类
 * </p>
 *
 */
@Service
public class HsMapLableServiceImpl extends ServiceImpl<HsMapLableMapper, HsMapLable> implements HsMapLableService {
    @Override
    public Result<IPage<HsMapLable>> getAllByPage(Page page, Boolean isAdmin, Integer userId) {
        IPage<HsMapLable> page1 =new Page<>();
        LambdaQueryWrapper<HsMapLable> wrapper=new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsMapLable::getCreateTime);
        // The filter applies only when isAdmin is explicitly false and userId is set; a null in
        // either returns all labels. The nested and() keeps the OR inside one group.
        if (null!=isAdmin&&!isAdmin&&null!=userId) {
            wrapper.and(e->e.eq(HsMapLable::getUserId,userId).or()
                    .eq(HsMapLable::getStatus,0)
            );
        }

        page1=page(page,wrapper);
        return Result.success(page1);
    }

    @Override
    public Result addOrUpdate(HsMapLable lable) {
        // The check counts labels of the same user and name, and skips the row itself when an id
        // is given. For example, if user 3 has "x" as id 10, updating id 10 with "x" counts 0 and
        // is saved, while a new "x" counts 1 and is rejected.
        int count = count(new LambdaQueryWrapper<HsMapLable>().eq(HsMapLable::getUserId, lable.getUserId())
                .eq(HsMapLable::getLableName, lable.getLableName()).ne(null != lable.getId(), HsMapLable::getId, lable.getId()));
        if (count>0) {
            return  Result.fail("标签名称已存在");
        }
        saveOrUpdate(lable);
        return Result.success(lable);
    }
}
