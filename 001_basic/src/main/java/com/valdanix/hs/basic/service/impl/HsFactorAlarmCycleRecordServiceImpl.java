/*
 * Pages and closes alarm cycles of two kinds: factor alarm cycles in this service's own table, and
 * device alarm cycles handled through HsDeviceAlarmCycleRecordService. For cycles that are still
 * open (no end time), the page queries compute a running duration up to now without saving it. The
 * relieve methods compute the same duration, set the end time and save the record. The alarm data
 * of a factor cycle is read from HsFactorAlarmRecordService by alarm cycle id, either as a page or
 * as a curve sorted by time.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmRecord;
import com.valdanix.hs.basic.dao.mapper.HsFactorAlarmCycleRecordMapper;
import com.valdanix.hs.basic.service.HsDeviceAlarmCycleRecordService;
import com.valdanix.hs.basic.service.HsFactorAlarmCycleRecordService;
import com.valdanix.hs.basic.service.HsFactorAlarmRecordService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 因子告警周期 服务实现类
 * </p>
 *
 */
@Service
public class HsFactorAlarmCycleRecordServiceImpl extends ServiceImpl<HsFactorAlarmCycleRecordMapper, HsFactorAlarmCycleRecord> implements HsFactorAlarmCycleRecordService {
    /**
     * Holds the individual factor alarm data rows, linked to a cycle by alarmCycleId.
     */
    @Resource
    private HsFactorAlarmRecordService hsFactorAlarmRecordService;
    /**
     * Stores device alarm cycles; the device methods below page and save through it.
     */
    @Resource
    private HsDeviceAlarmCycleRecordService hsDeviceAlarmCycleRecordService;


    /**
     * All filters given are combined with AND: fuzzy matches on factor, station name and entity
     * code, an exact match on entity type. The newest start time comes first.
     */
    @Override
    public Result getAllCycleRecordPage(Page page, String factor, String stationName, Long startTime, Long endTime, String entityCode, Integer type) {
        LambdaQueryWrapper<HsFactorAlarmCycleRecord> wrapper=new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsFactorAlarmCycleRecord::getStartTime);
        if (StrUtil.isNotBlank(factor)) {
            wrapper.like(HsFactorAlarmCycleRecord::getFactorName,factor);
        }

        if (StrUtil.isNotBlank(stationName)) {
            wrapper.like(HsFactorAlarmCycleRecord::getStationName,stationName);
        }

        // Both bounds are needed; one alone is ignored. They are widened to whole days with
        // TimeUtils DAY start and end, and then matched against the millisecond start time column.
        if (null!=startTime&&null!=endTime) {
            Long ss = TimeUtils.getStartTime(startTime, TimeUtils.TimeEnum.DAY);
            Long ee = TimeUtils.getEndTime(endTime, TimeUtils.TimeEnum.DAY);
            wrapper.between(HsFactorAlarmCycleRecord::getStartTimeLong,ss,ee);
        }
        if (StrUtil.isNotBlank(entityCode)) {
            wrapper.like(HsFactorAlarmCycleRecord::getEntityCode,entityCode);
        }
        if (null!=type) {
            wrapper.eq(HsFactorAlarmCycleRecord::getEntityType,type);
        }
        IPage<HsFactorAlarmCycleRecord> page1 = page(page, wrapper);
        //未结束的告警计算持续时长
        Long nowt = System.currentTimeMillis();
        if (CollUtil.isNotEmpty(page1.getRecords())) {
            for (HsFactorAlarmCycleRecord a : page1.getRecords()) {
                // For example, a start of 1,000,000 ms read at 4,600,000 ms gives 3,600,000 ms.
                // The value is set on the returned object only, not saved. Closed cycles keep
                // their stored duration.
                if (null==a.getEndTime()) {
                    Long st = a.getStartTimeLong();
                    Long use = nowt - st;
                    a.setContinueTimeLong(use);
                    a.setContinueTime(TimeUtils.getTimeStrByLong(use));
                }
            }
        }
        return Result.success(page1);
    }

    /**
     * Closes an open factor cycle with a duration measured up to now. A cycle that is already
     * closed is saved again unchanged.
     */
    @Override
    public Result relieveAlarm(Integer id) {
        HsFactorAlarmCycleRecord a = getById(id);
        Long nowt = System.currentTimeMillis();
        if (null==a.getEndTime()) {
            Long st = a.getStartTimeLong();
            Long use = nowt - st;
            a.setContinueTime(TimeUtils.getTimeStrByLong(use));
            a.setContinueTimeLong(use);
            // LocalDateTime.now() is read apart from nowt, so the two end-time fields can differ
            // by the time between the calls.
            a.setEndTime(LocalDateTime.now());
            a.setEndTimeLong(nowt);
        }
        saveOrUpdate(a);
        return Result.success("解除成功");
    }

    /**
     * Pages the data rows of one cycle, newest data time first.
     */
    @Override
    public Result alarmDataPage(Page page, Integer id) {
        IPage<HsFactorAlarmRecord> recordIPage = hsFactorAlarmRecordService.page(page, new LambdaQueryWrapper<HsFactorAlarmRecord>()
                .eq(HsFactorAlarmRecord::getAlarmCycleId, id).orderByDesc(HsFactorAlarmRecord::getFactorDataTimeLong));
        return Result.success(recordIPage);
    }

    /**
     * Builds a curve as two lists of equal length, where index i pairs a data time with its value.
     * A cycle with no rows gives two empty lists.
     */
    @Override
    public Result alarmDataCure(Integer id) {
        CureDTO dto=new CureDTO();
        List<Long> times = new ArrayList<>();
        List<String> values = new ArrayList<>();
        dto.setLongTimes(times);
        dto.setValues(values);
        List<HsFactorAlarmRecord> records = hsFactorAlarmRecordService.list(new LambdaQueryWrapper<HsFactorAlarmRecord>().eq(HsFactorAlarmRecord::getAlarmCycleId, id));
        if (CollUtil.isNotEmpty(records)) {
            //排序
           records  = records.stream().sorted(Comparator.comparing(HsFactorAlarmRecord::getFactorDataTimeLong)).collect(Collectors.toList());
            for (HsFactorAlarmRecord a : records) {
                times.add(a.getFactorDataTimeLong());
                values.add(a.getFactorDataValue());
            }

        }
        return Result.success(dto);
    }

    /**
     * Only name and time filters apply, and no ordering is set. Unlike the factor version, the
     * bounds are converted to LocalDateTime and used as given, without widening to whole days.
     */
    @Override
    public Result<IPage<HsDeviceAlarmCycleRecord>> getDeviceCycleRecordPage(Page page, String deviceName, Long startTime, Long endTime) {
        LambdaQueryWrapper<HsDeviceAlarmCycleRecord> wrapper=new LambdaQueryWrapper<>();
        if (StrUtil.isNotBlank(deviceName)) {
            wrapper.like(HsDeviceAlarmCycleRecord::getEntityName,deviceName);
        }
        if (null!=startTime&&null!=endTime) {
            LocalDateTime ss=TimeUtils.getTimestampOfDateTime(startTime);
            LocalDateTime ee=TimeUtils.getTimestampOfDateTime(endTime);
            wrapper.between(HsDeviceAlarmCycleRecord::getStartTime,ss,ee);
        }
        IPage<HsDeviceAlarmCycleRecord> page1 = hsDeviceAlarmCycleRecordService.page(page, wrapper);
        if (CollUtil.isNotEmpty(page1.getRecords())) {
            for (HsDeviceAlarmCycleRecord a : page1.getRecords()) {
                if (null==a.getEndTime()) {
                    // The current time is read again for each open row, so rows on one page can be
                    // measured at slightly different instants.
                    Long end = System.currentTimeMillis();
                    Long use= end-TimeUtils.getTimestampOfDateTime(a.getStartTime());
                    a.setContinueTimeLong(use);
                    a.setContinueTimeStr(TimeUtils.getTimeStrByLong(use));
                }

            }
        }
        return Result.success(page1);
    }

    /**
     * Closes an open device cycle. Unlike relieveAlarm, it sets only the LocalDateTime end time,
     * since the shown code writes no millisecond end field.
     */
    @Override
    public Result relieveDeviceAlarm(Integer id) {
        HsDeviceAlarmCycleRecord record = hsDeviceAlarmCycleRecordService.getById(id);
        if (null==record.getEndTime()) {
            Long end = System.currentTimeMillis();
            Long use= end-TimeUtils.getTimestampOfDateTime(record.getStartTime());
            record.setContinueTimeLong(use);
            record.setContinueTimeStr(TimeUtils.getTimeStrByLong(use));
            record.setEndTime(LocalDateTime.now());
        }
        hsDeviceAlarmCycleRecordService.saveOrUpdate(record);
        return Result.success("解除成功");
    }
}
