/*
 * Wraps every method that carries the Log marker. Before the call it captures the current user and
 * address, then it runs the method, and whatever the outcome it hands an operation record to a
 * background pool for saving. On failure the description gains the exception message, and the
 * exception is rethrown unchanged, so callers see the same behaviour as without the aspect.
 */
package com.valdanix.hs.basic.aop.aspect;

import cn.hutool.core.thread.ThreadUtil;

import com.valdanix.hs.basic.aop.annotation.Log;
import com.valdanix.hs.basic.dao.entity.sys.HsOperateLog;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.sys.HsOperateLogService;

import java.time.Instant;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 日志切面
 *
 */
@Aspect
@Component
public class LogAspect {
    private static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    @Resource
    private HsOperateLogService operateLogService;

    private LogAspect() {
    }

    /**
     * 切点
     */
    @Pointcut("@annotation(com.valdanix.hs.basic.aop.annotation.Log)")
    public void pointCut() {
    }

    /**
     * The user and address are read before proceed on the calling thread, and the saving lambda
     * only uses these captured values.
     */
    @Around("pointCut()")
    public Object log(ProceedingJoinPoint joinPoint) throws Throwable {
        long start = System.currentTimeMillis();

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();

        // A mutable buffer lets the catch block extend the text that the finally block later
        // saves. For example, desc "X" becomes "X" followed by the exception marker and the
        // throwable's message.
        StringBuffer desc = new StringBuffer(signature.getMethod().getAnnotation(Log.class).desc());
        HsSysUser sysUser = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        String ip = SecurityUtil.getCurrentUserUrl();
        //获取返回值
        Object result;

        try {
            result = joinPoint.proceed();
        } catch (Throwable throwable) {
            desc.append("出现异常，").append(throwable.getMessage());
            log.error(desc.toString());
            throw throwable;
        } finally {
            // This runs after success or failure, so executeTime covers the method's time either
            // way. The record's operateTime is taken when the pool task runs, not when the call
            // ended.
            long end = System.currentTimeMillis();
            //使用线程池异步保存
            ThreadUtil.execute(() -> {
                operateLogService.save(HsOperateLog.builder()
                        .operator(sysUser.getUsername())
                        .operateRole(sysUser.getRoles().stream().map(HsSysRole::getName).collect(Collectors.joining(",")))
                        .operateTime(Instant.now().toEpochMilli())
                        .operatorIp(ip)
                        .operateActive(desc.toString())
                        .executeTime(end - start)
                        .build());
            });
        }

        return result;
    }

}
