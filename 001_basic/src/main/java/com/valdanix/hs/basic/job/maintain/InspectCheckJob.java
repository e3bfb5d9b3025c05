/*
 * Every five minutes, closes inspection records still in status 0 whose last update is more than
 * 30 minutes old. Each record is closed on its own: its end time becomes its last update time, its
 * duration is the seconds from start to that update, and it is saved with the end status and the
 * auto-close flag. A failure on one record is logged without stopping the others.
 */
package com.valdanix.hs.basic.job.maintain;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.enums.TaskExecuteRecordStatusEnum;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * @ClassName: InspectCheckJob
 * @Description: 巡养超时检查任务
 */
@Component
public class InspectCheckJob {

    private static final Logger log = LoggerFactory.getLogger(InspectCheckJob.class);

    @Resource
    private HsTaskExecuteRecordService hsTaskExecuteRecordService;

    /**
     * 巡养超时检查定时任务
     */
    @Scheduled(cron = "0 */5 * * * ?")
    public void checkInspectActive() {
        // 获取当前时间
        LocalDateTime now = TimeUtils.getNowLocalDateTime();
        // 30分钟前时间
        LocalDateTime limitTime = now.minusMinutes(30);
        // 超时待处理的巡养事件
        List<HsTaskExecuteRecord> timeoutInspects = hsTaskExecuteRecordService.list(new LambdaQueryWrapper<HsTaskExecuteRecord>()
                .eq(HsTaskExecuteRecord::getStatus, 0)
                .lt(HsTaskExecuteRecord::getUpdateTime, limitTime));
        // Example: a record started at 10:00 and last updated at 10:20 is picked up by the 10:55
        // run (cutoff 10:25) and closed with end 10:20 and duration 1200.
        timeoutInspects.forEach(e -> {
            try {
                autoClose(e);
            } catch (Exception ex) {
                log.warn("巡养：{}，自动结束异常", e.getId(), ex);
            }
        });
    }

    /**
     * 巡养自动结束
     */
    private boolean autoClose(HsTaskExecuteRecord hsTaskExecuteRecord) {
        // The end is the last activity time, not now, so the idle wait before closing is not
        // counted in the duration.
        hsTaskExecuteRecord.setEndTime(hsTaskExecuteRecord.getUpdateTime());
        Integer duration = getDuration(hsTaskExecuteRecord.getStartTime(), hsTaskExecuteRecord.getUpdateTime());
        hsTaskExecuteRecord.setDuration(duration);
        hsTaskExecuteRecord.setStatus(TaskExecuteRecordStatusEnum.END.getType());
        hsTaskExecuteRecord.setAutoClose(1);
        return hsTaskExecuteRecordService.updateById(hsTaskExecuteRecord);
    }

    /**
     * 计算持续时间（秒）
     */
    private Integer getDuration(LocalDateTime start, LocalDateTime end) {
        Duration duration = Duration.between(start, end);
        // getSeconds keeps whole seconds only, so 90.7 seconds becomes 90.
        Long seconds = duration.getSeconds();
        return seconds.intValue();
    }

}
