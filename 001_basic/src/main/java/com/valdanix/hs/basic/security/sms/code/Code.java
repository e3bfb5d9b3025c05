/*
 * Holds an SMS code value with an absolute expiry that is fixed when the object is created.
 */
package com.valdanix.hs.basic.security.sms.code;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 短信验证码
 */
@Data
public class Code {

    /**
     * 验证码的值
     */
    private String value;

    /**
     * 过期时间
     */
    private LocalDateTime expireTime;

    public Code(String value, int expireSeconds) {
        this.value = value;
        // For example, created at 10:00:00 with 300 seconds, expireTime is 10:05:00.
        this.expireTime = LocalDateTime.now().plusSeconds(expireSeconds);
    }

    public boolean isExpired() {
        // The code is still valid at exactly expireTime and counts as expired from the next
        // instant.
        return LocalDateTime.now().isAfter(expireTime);
    }
}
