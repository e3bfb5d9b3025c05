/*
 * Serves rain-gauge queries: a filtered page of stations taken from the station service, and one
 * station's recorded readings over a time window. The readings come either paged newest-first or
 * as an oldest-first curve. Both reading queries share the same station filter and inclusive
 * time-window filter. They differ only in sort order and in whether results are paged or flattened
 * into parallel time and value lists.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.dao.mapper.HsRainRealDataMapper;
import com.valdanix.hs.basic.service.HsRainRealDataService;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class HsRainRealDataServiceImpl extends ServiceImpl<HsRainRealDataMapper, HsRainRealData> implements HsRainRealDataService {

    /**
     * Only getRainPage uses this, so that method's station list comes from the station table
     * rather than from this service's reading table.
     */
    @Resource
    private HsRainStationService rainStationService;

    @Override
    public Result getRainPage(Page page, String name, Boolean isOnline) {
        LambdaQueryWrapper<HsRainStation> wrapper = new LambdaQueryWrapper<>();
        // Ascending sort on the online flag; where false is stored as 0, offline stations come
        // before online ones on each page.
        wrapper.orderByAsc(HsRainStation::getIsOnline);
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(HsRainStation::getName, name);
        }
        // A null isOnline lists both online and offline stations.
        if (null != isOnline) {
            wrapper.eq(HsRainStation::getIsOnline, isOnline);
        }
        IPage<HsRainStation> stationIPage = rainStationService.page(page, wrapper);
        return Result.success(stationIPage);
    }

    @Override
    public Result getHisRainPage(Page page, Integer stationId, Long startTime, Long endTime) {
        // Both bounds pass through TimeUtils before use, and BETWEEN keeps readings taken exactly
        // at the start or end time.
        LocalDateTime ss = TimeUtils.getTimestampOfDateTime(startTime);
        LocalDateTime ee = TimeUtils.getTimestampOfDateTime(endTime);
        IPage<HsRainRealData> dataIPage = this.page(page, new LambdaQueryWrapper<HsRainRealData>()
                .eq(HsRainRealData::getStationId, stationId)
                .between(HsRainRealData::getDataTime, ss, ee)
                .orderByDesc(HsRainRealData::getDataTime));
        return Result.success(dataIPage);
    }

    @Override
    public Result getHisRainCurve(Integer stationId, Long startTime, Long endTime) {
        CureDTO res = new CureDTO();
        LocalDateTime ss = TimeUtils.getTimestampOfDateTime(startTime);
        LocalDateTime ee = TimeUtils.getTimestampOfDateTime(endTime);
        List<HsRainRealData> datas = this.list(new LambdaQueryWrapper<HsRainRealData>()
                .eq(HsRainRealData::getStationId, stationId)
                .between(HsRainRealData::getDataTime, ss, ee)
                .orderByAsc(HsRainRealData::getDataTime));
        // Both lists are filled in the same loop, so index i of each refers to the same reading;
        // an empty window yields two empty lists.
        List<LocalDateTime> times = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (HsRainRealData row : datas) {
            times.add(row.getDataTime());
            values.add(row.getRainLevel());
        }

        res.setLocalTimes(times);
        res.setValues(values);
        return Result.success(res);
    }
}
