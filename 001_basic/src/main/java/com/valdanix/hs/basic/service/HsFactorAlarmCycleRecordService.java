/*
 * Handles factor alarm cycle records on IService, with paged search by source, type and a Long
 * time range, relief by id, and per-record alarm data through alarmDataPage and alarmDataCure.
 * Device cycle records of type HsDeviceAlarmCycleRecord get their own page and relief methods.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmCycleRecord;
import com.valdanix.hs.common.api.Result;

/**
 * <p>
 * 因子报警循环报警记录表 服务类
 * </p>
 *
 */
public interface HsFactorAlarmCycleRecordService extends IService<HsFactorAlarmCycleRecord> {

    Result getAllCycleRecordPage(Page page, String sourceId, String sourceType, Long startTime, Long endTime, String typeId, Integer type);

    Result relieveAlarm(Integer id);

    Result alarmDataPage(Page page, Integer id);

    Result alarmDataCure(Integer id);

    Result<IPage<HsDeviceAlarmCycleRecord>> getDeviceCycleRecordPage(Page page, String id, Long startTime, Long endTime);

    Result relieveDeviceAlarm(Integer id);
}
