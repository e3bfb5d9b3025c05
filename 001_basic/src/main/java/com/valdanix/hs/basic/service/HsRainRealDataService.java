/*
 * Serves rain readings over the inherited HsRainRealData CRUD. It offers a current page filtered
 * by name and an enabled flag. It also offers a paged history and a curve for one station, bounded
 * by two Long issue times.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;
import com.valdanix.hs.common.api.Result;

public interface HsRainRealDataService extends IService<HsRainRealData> {
    Result getRainPage(Page page, String name, Boolean enabled);

    Result getHisRainPage(Page page, Integer stationId, Long issuedTime, Long endIssuedTime);

    Result getHisRainCurve(Integer stationId, Long issuedTime, Long endIssuedTime);
}
