/*
 * Hourly job that finds events still being processed whose time limit has passed, marks them timed
 * out, and notifies whoever holds each event's open process step. The event list is read before
 * the status update, because the query only picks rows whose time status is still normal, and
 * after the update none would match. For each listed event, the open process row decides who
 * receives the message: the single assigned user for a person step, or the users of the step's
 * organization otherwise. A failure for one event is logged and the loop moves on to the next.
 */
package com.valdanix.hs.basic.job.event;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.google.common.collect.Maps;
import com.valdanix.hs.basic.api.dto.enums.EventProcessEnum;
import com.valdanix.hs.basic.api.dto.enums.EventStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTimeStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageEventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;
import com.valdanix.hs.basic.dao.entity.event.HsEventProcess;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.service.event.HsEventProcessService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 事件超时检查定时任务
 */
@Component
public class EventTimeCheckJob {

    private static final Logger log = LoggerFactory.getLogger(EventTimeCheckJob.class);

    @Resource
    private HsEventService hsEventService;
    @Resource
    private HsEventProcessService hsEventProcessService;
    @Resource
    private HsMessageService hsMessageService;
    @Resource
    private HsSysUserService hsSysUserService;
    @Resource
    private HsSysOrganizationService hsSysOrganizationService;

    /**
     * 事件超时检查定时任务
     */
    @Scheduled(cron = "0 0 * * * ?")
    private void eventTimeCheck() {
        // Fires at minute zero of every hour; one nowTime is shared by the query and the update so
        // both use the same cutoff.
        log.info("事件超时检查任务执行开始...");
        // 获取系统当前时间
        LocalDateTime nowTime = TimeUtils.getNowLocalDateTime();
        // 查找所有正在处理的事件，且时效为正常，且现在时间大于限制时间
        List<HsEvent> hsEvents = hsEventService.list(new LambdaQueryWrapper<HsEvent>()
                .eq(HsEvent::getStatus, EventStatusEnum.PROCESSING.getStatus())
                .eq(HsEvent::getTimeStatus, EventTimeStatusEnum.NORMAL.getStatus())
                .lt(HsEvent::getLimitTime, nowTime));
        // 将已超时的时效信息设置为已超时
        hsEventService.update(new LambdaUpdateWrapper<HsEvent>()
                .eq(HsEvent::getStatus, EventStatusEnum.PROCESSING.getStatus())
                .set(HsEvent::getTimeStatus, EventTimeStatusEnum.TIMEOUT.getStatus())
                .lt(HsEvent::getLimitTime, nowTime));
        // 构建消息参数
        Integer messageType = MessageTypeEnum.MSG_EVENT.getType();
        // Every message in this run uses the same type and code; only the receivers and params
        // change per event.
        String messageCode = MessageEventTypeEnum.EVENT_TIMEOUT.getCode();
        // 给当前处理中的事件进程发送超时消息
        hsEvents.forEach(e -> {
            // Any exception in this block is caught below so one bad event does not stop the rest,
            // including get(0) on an event with no status-0 process row or a null user returned by
            // getById.
            try {
                // 事件处理中的进程流转实例（状态为0）
                HsEventProcess currentProcess = hsEventProcessService.list(new LambdaQueryWrapper<HsEventProcess>()
                        .eq(HsEventProcess::getEventId, e.getId())
                        .eq(HsEventProcess::getStatus, 0)).get(0);
                // Template parameters; date is the moment the message is built, not the event's
                // limit time.
                Map<String, String> params = Maps.newHashMap();
                params.put("casename", e.getName());
                params.put("address", e.getAddress());
                params.put("date", TimeUtils.getTime());

                // 设置接收者信息
                List<SysUserDTO> receivers = Lists.newArrayList();
                // 如果流转到人
                if (EventProcessEnum.HANDLE.getType().equals(currentProcess.getProcessType())) {
                    // 查找用户
                    HsSysUser hsSysUser = hsSysUserService.getById(currentProcess.getProcessorId());
                    SysUserDTO sysUserDTO = new SysUserDTO();
                    sysUserDTO.setId(hsSysUser.getId())  // 用户ID
                            .setUserName(hsSysUser.getUsername()) // 用户账户名
                            .setRealName(hsSysUser.getRealName());
                    receivers.add(sysUserDTO);
                } else {
                    // 流转部门,获取部门执行人
                    receivers = hsSysOrganizationService.getUsers(currentProcess.getOrganizationId());
                }
                // 发送超时消息
                hsMessageService.sendSystemMessage(messageType, messageCode, receivers, params);
            } catch (Exception exception) {
                // Logs the event id with the stack trace; the event keeps its TIMEOUT status even
                // when the message fails, and the next hourly query skips it because its time
                // status is no longer normal, so the message is not sent again.
                log.warn("事件：{}，超时消息发送失败", e.getId(), exception);
            }
        });
        log.info("事件超时检查任务执行结束.");
    }
}
