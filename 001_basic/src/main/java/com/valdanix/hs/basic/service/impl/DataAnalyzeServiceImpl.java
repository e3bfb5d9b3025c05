/*
 * Spring service bean for station data analysis, with the rain-station, water-level-station and
 * water-flow-station services injected by @Resource. analyzeBySameStation takes a station type, a
 * station id and a start and end time as epoch-style Long values.
 */
package com.valdanix.hs.basic.service.impl;

import com.valdanix.hs.basic.service.DataAnalyzeService;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.common.api.Result;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DataAnalyzeServiceImpl implements DataAnalyzeService {

    @Resource
    private HsRainStationService hsRainStationService;
    
    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;

    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;

    @Override
    public Result analyzeBySameStation(Integer type, Integer stationId, Long startTime, Long endTime) {
        return null;
    }

}
