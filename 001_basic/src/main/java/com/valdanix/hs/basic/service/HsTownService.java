/*
 * Manages towns over the inherited HsTown CRUD. Unlike the other listing services, paging and
 * filters arrive bundled in one TownRequest. Writes go through a single addOrUpdate taking a
 * TownAddOrUpdateRequest.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.TownAddOrUpdateRequest;
import com.valdanix.hs.basic.api.dto.request.TownRequest;
import com.valdanix.hs.basic.dao.entity.HsTown;
import com.valdanix.hs.common.api.Result;

import java.util.List;

public interface HsTownService extends IService<HsTown> {
    Result getAllByPage(TownRequest townRequest);

    Result deleteByIds(List<Integer> ids);

    Result addOrUpdate(TownAddOrUpdateRequest townAddOrUpdateRequest);

    Result getDetail(Integer id);
}
