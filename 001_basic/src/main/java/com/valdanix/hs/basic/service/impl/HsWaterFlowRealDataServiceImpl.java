/*
 * Serves flow-station listings and a station's stored readings, both as paged tables and as
 * aligned series for a curve. Station pages are read through the station service, while history
 * reads query this service's own table by station id and time window. Before returning, each
 * non-blank flow is divided by 1000, made non-negative and passed to DoubleUtils.fixStringNumber
 * with 5, and each non-blank speed is made non-negative and passed with 3. The records are changed
 * in place and are not saved back.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.FlowCureDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.mapper.HsWaterFlowRealDataMapper;
import com.valdanix.hs.basic.service.HsWaterFlowRealDataService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.DoubleUtils;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class HsWaterFlowRealDataServiceImpl extends ServiceImpl<HsWaterFlowRealDataMapper, HsWaterFlowRealData> implements HsWaterFlowRealDataService {
    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;

    @Override
    public Result getFlowPage(Page page, String name, String wellCode, Integer alarmStatus, Boolean deviceStatus) {
        LambdaQueryWrapper<HsWaterFlowStation> wrapper = new LambdaQueryWrapper<>();
        // The online-flag ordering is set before any filter is added, and the page query applies
        // it along with the filters.
        wrapper.orderByAsc(HsWaterFlowStation::getIsOnline);
        if (StrUtil.isNotBlank(name)) {
            // MyBatis-Plus like wraps the value in wildcards, so this is a contains match. A blank
            // name adds no condition.
            wrapper.like(HsWaterFlowStation::getName, name);
        }
        if (StrUtil.isNotBlank(wellCode)) {
            wrapper.like(HsWaterFlowStation::getBelongPointCode, wellCode);
        }
        if (null != deviceStatus) {
            // A null deviceStatus means no filter on the online flag, so both online and offline
            // stations are returned.
            wrapper.eq(HsWaterFlowStation::getIsOnline, deviceStatus);
        }
        // 预警状态没改
        IPage<HsWaterFlowStation> stationIPage = hsWaterFlowStationService.page(page, wrapper);
        // Each record's value is parsed with Double.parseDouble. A non-blank value that is not a
        // number throws NumberFormatException out of this method.
        if (CollUtil.isNotEmpty(stationIPage.getRecords())) {
            for (HsWaterFlowStation record : stationIPage.getRecords()) {
                if (StrUtil.isNotBlank(record.getLastFlow())) {
                    // Example: a stored "-2500" parses to -2500, divides to -2.5 and becomes 2.5
                    // before it is fixed to 5.
                    record.setLastFlow(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(record.getLastFlow()) / 1000), 5));
                }
                if (StrUtil.isNotBlank(record.getLastSpeed())) {
                    record.setLastSpeed(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(record.getLastSpeed())), 3));
                }
            }
        }
        return Result.success(stationIPage);
    }

    @Override
    public Result getHisFlowPage(Page page, Integer stationId, Long startTime, Long endTime) {
        // Both bounds go into a SQL BETWEEN, so readings exactly at the start or end time are
        // included.
        LocalDateTime ss = TimeUtils.getTimestampOfDateTime(startTime);
        LocalDateTime ee = TimeUtils.getTimestampOfDateTime(endTime);
        IPage<HsWaterFlowRealData> dataIPage = page(page, new LambdaQueryWrapper<HsWaterFlowRealData>().eq(HsWaterFlowRealData::getStationId, stationId)
                .between(HsWaterFlowRealData::getDataTime, ss, ee).orderByDesc(HsWaterFlowRealData::getDataTime));
        if (CollUtil.isNotEmpty(dataIPage.getRecords())) {
            for (HsWaterFlowRealData record : dataIPage.getRecords()) {
                if (StrUtil.isNotBlank(record.getFlow())) {
                    record.setFlow(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(record.getFlow()) / 1000), 5));
                }
                if (StrUtil.isNotBlank(record.getSpeed())) {
                    record.setSpeed(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(record.getSpeed())), 3));
                }
            }
        }
        return Result.success(dataIPage);
    }

    @Override
    public Result getHisFlowCurve(Integer stationId, Long startTime, Long endTime) {
        FlowCureDTO res = new FlowCureDTO();
        LocalDateTime ss = TimeUtils.getTimestampOfDateTime(startTime);
        LocalDateTime ee = TimeUtils.getTimestampOfDateTime(endTime);
        // Ascending time order, unlike the newest-first table page, so the series plot left to
        // right.
        List<HsWaterFlowRealData> datas = list(new LambdaQueryWrapper<HsWaterFlowRealData>().eq(HsWaterFlowRealData::getStationId, stationId)
                .between(HsWaterFlowRealData::getDataTime, ss, ee).orderByAsc(HsWaterFlowRealData::getDataTime));
        List<LocalDateTime> times = new ArrayList<>();
        List<String> flows = new ArrayList<>();
        List<String> speeds = new ArrayList<>();
        List<String> levels = new ArrayList<>();
        // Each record appends exactly one entry to each of the four lists. This keeps index i of
        // every list on the same reading time.
        for (HsWaterFlowRealData a  : datas) {
            times.add(a.getDataTime());
            if (StrUtil.isNotBlank(a.getFlow())) {
                flows.add(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(a.getFlow()) / 1000), 5));
            } else {
                // A "-" placeholder stands in for a missing value so that the lists stay the same
                // length.
                flows.add("-");
            }
            if (StrUtil.isNotBlank(a.getSpeed())) {
                speeds.add(DoubleUtils.fixStringNumber(Math.abs(Double.parseDouble(a.getSpeed())), 3));
            } else {
                speeds.add("-");
            }
            if (StrUtil.isNotBlank(a.getWaterLevel())) {
                // Water level is passed through as stored, with no scaling, sign change or fixing.
                levels.add(a.getWaterLevel());
            } else {
                levels.add("-");
            }
        }
        res.setLocalTimes(times);
        res.setFlows(flows);
        res.setSpeeds(speeds);
        res.setWaterLevels(levels);
        return Result.success(res);
    }
}
