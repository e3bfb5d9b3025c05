/*
 * Adds two operations to the inherited MyBatis-Plus CRUD for HsMapLable. One is a paged listing
 * filtered by an enabled flag and an Integer type. The other is a single create-or-update entry
 * point.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsMapLable;
import com.valdanix.hs.common.api.Result;

public interface HsMapLableService extends IService<HsMapLable> {
    Result<IPage<HsMapLable>> getAllByPage(Page page, Boolean enabled, Integer type);

    Result addOrUpdate(HsMapLable hsMapLable);
}
