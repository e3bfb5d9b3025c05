/*
 * Recomputes each line's age once a day, in whole years since its completion date, and saves all
 * lines back in one batch. Only lines with a non-null completion date are loaded, so the timestamp
 * conversion never receives null.
 */
package com.valdanix.hs.basic.job;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class LineAgeJob {

    private static final Logger log = LoggerFactory.getLogger(LineAgeJob.class);

    @Resource
    private HsLineService hsLineService;

    /**
     * The cron fires at midnight every day.
     */
    @Scheduled(cron = "0 0 0 1/1 * ? ")
    public void waterLevelOut() {
        log.info("计算馆龄开始============" + LocalDateTime.now());
        List<HsLine> hsLines = hsLineService.list(
                new LambdaQueryWrapper<HsLine>()
                        .isNotNull(HsLine::getCompletedDate));

        for (HsLine line : hsLines) {
            Long nowMillis = System.currentTimeMillis();
            Long completedMillis = TimeUtils.getTimestampOfDateTime(line.getCompletedDate());

            // whole years of 365 days since completion
            int lineAge = (int) ((nowMillis - completedMillis) / (365 * 24 * 3600 * 1000L));
            line.setLineAge(lineAge);
        }

        // When no line has a completion date, the batch call is skipped.
        if (CollUtil.isNotEmpty(hsLines)){
            hsLineService.saveOrUpdateBatch(hsLines);
        }

        log.info("计算馆龄结束============" + LocalDateTime.now());
    }

}
