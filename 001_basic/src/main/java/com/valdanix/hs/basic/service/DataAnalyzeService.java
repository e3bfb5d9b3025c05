package com.valdanix.hs.basic.service;

import com.valdanix.hs.common.api.Result;

public interface DataAnalyzeService {

    /**
     * 基于相同监测点的数据分析
     * @param oneStationId
     * @param twoStationId
     * @param startTime
     * @param endTime
     * @return
     */
    Result analyzeBySameStation(Integer oneStationId, Integer twoStationId, Long startTime, Long endTime);
}
