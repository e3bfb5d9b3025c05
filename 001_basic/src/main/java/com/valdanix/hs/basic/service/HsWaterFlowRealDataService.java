/*
 * Serves flow readings over the inherited HsWaterFlowRealData CRUD. It offers a current page
 * filtered by cnName, name, authPlatCode and an enabled flag. It also offers a paged history and a
 * curve for one station, bounded by two Long issue times.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.common.api.Result;

public interface HsWaterFlowRealDataService extends IService<HsWaterFlowRealData> {
    Result getFlowPage(Page page, String cnName, String name, Integer authPlatCode, Boolean enabled);

    Result getHisFlowPage(Page page, Integer stationId, Long startIssuedTime, Long endIssuedTime);

    Result getHisFlowCurve(Integer stationId, Long startIssuedTime, Long endIssuedTime);
}
