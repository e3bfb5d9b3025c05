/*
 * Answers a logout with a JSON success result and records the logout in the operate log on a
 * background thread. The time and client IP are read on the request thread. A pool task builds and
 * saves the log entry from the principal's username and role names. The success body is written
 * without waiting for that save to finish.
 */
package com.valdanix.hs.basic.handler.security;

import cn.hutool.core.thread.ThreadUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.hs.basic.dao.entity.sys.HsOperateLog;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.sys.HsOperateLogService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import java.io.IOException;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 登出成功handler
 *
 */
@Component
public class LogoutSuccessWithLogHandler implements LogoutSuccessHandler {

    @Resource
    private ObjectMapper objectMapper;
    @Resource
    private HsOperateLogService operateLogService;

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response,
                                Authentication authentication) throws IOException {
        // The time and IP are captured before the async task, so the log records when the logout
        // happened rather than when the task runs, and the request is read while it is still live.
        final long start = System.currentTimeMillis();
        final String ip = SecurityUtil.getIpAddress(request);
        response.setContentType("application/json;charset=UTF-8");
        // ThreadUtil.execute hands the lambda to a thread pool, so the save runs after this method
        // may already have returned.
        ThreadUtil.execute(() -> {
            // When logout is requested without an authenticated user, nothing is logged, but the
            // success body below is still written.
            if (authentication == null) {
                return;
            }
            HsSysUser sysUser = (HsSysUser)authentication.getPrincipal();
            operateLogService.save(HsOperateLog.builder()
                    .operator(sysUser.getUsername())
                    .operateRole(sysUser.getRoles().parallelStream().map(HsSysRole::getName).collect(Collectors.joining(",")))
                    .operateTime(start)
                    .operatorIp(ip)
                    .operateActive("登出")
                    .build());
        });
        // This can reach the client before the log row is saved.
        response.getWriter().write(objectMapper.writeValueAsString(
                Result.success(ExceptionEnum.LOGOUT_SUCCESS)));
    }
}
