/*
 * Daily at 00:10, sets the status of every task whose effective end time is before now to the
 * timeout status in one bulk update.
 */
package com.valdanix.hs.basic.job.maintain;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.valdanix.hs.basic.api.dto.enums.TaskStatusEnum;
import com.valdanix.hs.basic.dao.entity.maintain.HsTask;
import com.valdanix.hs.basic.service.maintain.HsTaskService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 任务失效检查
 *
 */
@Component
public class TaskTimeCheckJob {

    private static final Logger log = LoggerFactory.getLogger(TaskTimeCheckJob.class);

    @Resource
    private HsTaskService hsTaskService;

    /**
     * 任务失效检查定时任务
     */
    @Scheduled(cron = "0 10 0 * * ?")
    private void taskTimeCheck() {
        log.info("任务失效检查任务执行开始...");
        // 将所有有效期已结束的任务设置为失效
        LocalDateTime nowTime = TimeUtils.getNowLocalDateTime();
        // There is no filter on the current status, so tasks in any other status are set to
        // timeout too, and rows with a null end time never match the less-than condition.
        hsTaskService.update(new LambdaUpdateWrapper<HsTask>()
                .set(HsTask::getStatus, TaskStatusEnum.TIMEOUT.getStatus())
                .lt(HsTask::getEffectiveTimeEnd, nowTime));
        log.info("任务失效检查任务执行结束.");
    }
}
