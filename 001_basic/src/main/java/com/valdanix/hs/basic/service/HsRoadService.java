/*
 * Manages roads over the inherited HsRoad CRUD. It covers create-or-update from an HsRoadDetail,
 * detail by id, batch delete, name-filtered paging and a name check. A second page is filtered by
 * GIS type and user id and returns HsRoadDetail rows directly. The line and point lists for one
 * road are fetched separately by road id.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.HsRoadDetail;
import com.valdanix.hs.basic.api.dto.response.HsRoadLineDTO;
import com.valdanix.hs.basic.api.dto.response.HsRoadPointDTO;
import com.valdanix.hs.basic.dao.entity.HsRoad;
import com.valdanix.hs.common.api.Result;

import java.util.List;

public interface HsRoadService extends IService<HsRoad> {
    Result addOrUpdate(HsRoadDetail hsRoadDetail);

    Result detail(Integer id);

    Result deleteByIds(List<Integer> ids);

    Result getPage(Page page, String name);

    Result judgeName(String name, Integer id);

    IPage<HsRoadDetail> getPageByCondition(Page page, Integer gisType, String userId);

    List<HsRoadLineDTO> getRoadLine(Integer roadId);

    List<HsRoadPointDTO> getRoadPoint(Integer roadId);

}
