/*
 * Every ten minutes, checks when each water level and flow station last reported and keeps alarm
 * cycle records for them. A station silent for more than 12 hours, or one that never reported,
 * gets a new open record (null end time) if it has none. A station heard from within that window
 * has its open record closed with an end time and duration. Both jobs share disposeOut and
 * disposeOn, using entity type 1 for level and 2 for flow and always alarm type 1, then write
 * every station back in one batch.
 */
package com.valdanix.hs.basic.job.alarm;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.mapper.HsDeviceAlarmCycleRecordMapper;
import com.valdanix.hs.basic.service.HsDeviceAlarmCycleRecordService;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class OutLineJob {

    private static final Logger log = LoggerFactory.getLogger(OutLineJob.class);

    @Resource
    private HsWaterLevelStationService waterLevelStationService;

    @Resource
    private HsWaterFlowStationService waterFlowStationService;

    @Resource
    private HsRainStationService hsRainStationService;

    @Resource
    private HsDeviceAlarmCycleRecordService hsDeviceAlarmCycleRecordService;

    @Resource
    private HsDeviceAlarmCycleRecordMapper hsDeviceAlarmCycleRecordMapper;


    /**
     * 水位站离线告警
     */

    @Scheduled(cron = "0 0/10 * * * ?")
    public void waterLevelOut() {
        List<HsWaterLevelStation> stations = waterLevelStationService.list();
        // Taken once so every station in this run is measured against the same instant.
        LocalDateTime now = LocalDateTime.now();

        for (HsWaterLevelStation station : stations) {
            if (null != station.getLastLevelTime()) {
                Duration duration = Duration.between(station.getLastLevelTime(), now);
                // toHours truncates, so 12h59m gives 12 and counts as recent, while 13h00m gives
                // 13 and opens an alarm; the effective cutoff is 13 whole hours.
                long hours = duration.toHours();
                if (hours > 12) {
                    station.setIsOnline(true);
                    disposeOut(station.getId(), station.getName(), 1);
                } else {
                    station.setIsOnline(false);
                    disposeOn(station.getId(), 1);
                }
            } else {
                station.setIsOnline(true);
                disposeOut(station.getId(), station.getName(), 1);
            }
        }

        // Skips the batch write when there are no stations.
        if (CollUtil.isNotEmpty(stations)) {
            waterLevelStationService.saveOrUpdateBatch(stations);
        }
        log.info("水位站在线离线更新完毕");


    }

    /**
     * Closes the station's open outage record, if any, by stamping the end time and the elapsed
     * time since its start.
     */
    private void disposeOn(Integer stationId, Integer entityType) {

        // MyBatis selectOne fails if more than one row matches, so this relies on disposeOut never
        // opening a second record while one is still open.
        HsDeviceAlarmCycleRecord record = hsDeviceAlarmCycleRecordMapper.selectOne(new LambdaQueryWrapper<HsDeviceAlarmCycleRecord>()
                .eq(HsDeviceAlarmCycleRecord::getAlarmType, 1)
                .eq(HsDeviceAlarmCycleRecord::getEntityId, stationId)
                .eq(HsDeviceAlarmCycleRecord::getEntityType, entityType)
                .isNull(HsDeviceAlarmCycleRecord::getEndTime));

        if (null!=record){
            LocalDateTime end = LocalDateTime.now();

            Long endl = TimeUtils.getTimestampOfDateTime(end);
            Long startl = TimeUtils.getTimestampOfDateTime(record.getStartTime());
            // The difference of the two TimeUtils timestamps is stored raw and as the string
            // TimeUtils formats from it.
            Long conti = endl - startl;
            String conStr = TimeUtils.getTimeStrByLong(conti);
            record.setEndTime(end);
            record.setContinueTimeLong(conti);
            record.setContinueTimeStr(conStr);
            hsDeviceAlarmCycleRecordService.saveOrUpdate(record);
        }




    }

    /**
     * Opens an outage record for the station unless one is already open.
     */
    private void disposeOut(Integer stationId, String stationName, Integer entityType) {
        HsDeviceAlarmCycleRecord record = hsDeviceAlarmCycleRecordMapper.selectOne(new LambdaQueryWrapper<HsDeviceAlarmCycleRecord>()
                .eq(HsDeviceAlarmCycleRecord::getAlarmType, 1)
                .eq(HsDeviceAlarmCycleRecord::getEntityId, stationId)
                .eq(HsDeviceAlarmCycleRecord::getEntityType, entityType)
                .isNull(HsDeviceAlarmCycleRecord::getEndTime));

        // Runs repeat every ten minutes during an outage, and this check keeps them from adding
        // duplicate records. The start time is the run that first detected the outage, so it can
        // lag the real cutoff by up to one interval.
        if (null == record) {
            HsDeviceAlarmCycleRecord cycleRecord = new HsDeviceAlarmCycleRecord();
            cycleRecord.setStartTime(LocalDateTime.now());
            cycleRecord.setEntityId(stationId);
            cycleRecord.setEntityName(stationName);
            cycleRecord.setEntityType(entityType);
            cycleRecord.setAlarmType(1);
            // The end time stays null, which is what the open-record queries match on.
            hsDeviceAlarmCycleRecordService.saveOrUpdate(cycleRecord);
        }


    }


    /**
     * 流量站离线告警
     */

    @Scheduled(cron = "0 0/10 * * * ?")
    public void waterFlowOut() {
        // Same flow as waterLevelOut, but reads lastDataTime and uses entity type 2, so its
        // records never collide with level-station records for the same id.
        List<HsWaterFlowStation> stations = waterFlowStationService.list();
        LocalDateTime now = LocalDateTime.now();

        for (HsWaterFlowStation station : stations) {
            if (null != station.getLastDataTime()) {
                Duration duration = Duration.between(station.getLastDataTime(), now);
                long hours = duration.toHours();
                if (hours > 12) {
                    station.setIsOnline(true);
                    disposeOut(station.getId(), station.getName(), 2);
                } else {
                    station.setIsOnline(false);
                    disposeOn(station.getId(), 2);
                }
            } else {
                station.setIsOnline(true);
                disposeOut(station.getId(), station.getName(), 2);
            }
        }

        if (CollUtil.isNotEmpty(stations)) {
            waterFlowStationService.saveOrUpdateBatch(stations);
        }
        log.info("流量站在线离线更新完毕");


    }


    @Scheduled(cron = "0 0/10 * * * ?")
    public void waterRainOut() {


    }


}
