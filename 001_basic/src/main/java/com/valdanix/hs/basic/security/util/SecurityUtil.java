/*
 * Static helpers that read the current principal from the security context and the client IP from
 * the request bound to the current thread. Without an authentication or outside a request thread
 * they return null.
 */
package com.valdanix.hs.basic.security.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前登录用户与请求来源
 */
public class SecurityUtil {

    /**
     * Spring Security 上下文中当前登录的用户（登录时放入的 principal）；未登录时为 null
     */
    public static Object getCurrentUserInfo() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Returns Object because it is an HsSysUser only when a login put one there; Spring's
        // anonymous authentication puts a string principal instead.
        return authentication == null ? null : authentication.getPrincipal();
    }

    /**
     * 当前请求的客户端 IP；不在请求线程中时为 null
     */
    public static String getCurrentUserUrl() {
        // RequestContextHolder returns null on threads with no request bound, which the ternary
        // below turns into a null result.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return attributes == null ? null : getIpAddress(attributes.getRequest());
    }

    /**
     * 请求的客户端 IP：先看代理头 X-Forwarded-For（取第一个）、Proxy-Client-IP、WL-Proxy-Client-IP、X-Real-IP，都没有时用连接地址
     */
    public static String getIpAddress(HttpServletRequest request) {
        // Order matters: the first header with a usable value wins over the later ones.
        String[] headers = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};
        for (String header : headers) {
            String ip = request.getHeader(header);
            // A blank value, or unknown in any letter case, is skipped as if the header were
            // absent.
            if (StringUtils.hasText(ip) && !"unknown".equalsIgnoreCase(ip)) {
                // Takes the first entry of a comma list, e.g. a header value of client, proxy1
                // gives client.
                return ip.split(",")[0].trim();
            }
        }
        // Used when no header gives a value; behind a proxy this is the proxy's address.
        return request.getRemoteAddr();
    }
}
