/*
 * Serves water-level readings over the inherited HsWaterLevelRealData CRUD. It offers a filtered
 * current page, a paged history for one station, and a station curve between two Long issue times.
 * Only the curve method declares a typed Result, carrying a CureDTO.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelRealData;
import com.valdanix.hs.common.api.Result;

public interface HsWaterLevelRealDataService extends IService<HsWaterLevelRealData> {
    Result getWaterLevelPage(Page page, String cnName, String name, Integer authPlatCode, Boolean enabled);

    Result getHisWaterLevelPage(Page page, Integer stationId, Long startIssuedTime, Long endIssuedTime);

    Result<CureDTO> getHisWaterLevelCurveNew(Integer stationId, Long startIssuedTime, Long endIssuedTime);
}
