/*
 * CodeSender that sends nothing; it only writes the mobile number and code at info level to the
 * class logger.
 */
package com.valdanix.hs.basic.security.sms.service.impl;

import com.valdanix.hs.basic.security.sms.service.CodeSender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCodeSender implements CodeSender {

    private final static Logger log = LoggerFactory.getLogger(DefaultCodeSender.class);

    @Override
    public void send(String mobile, String code) {
        log.info("手机号码[{}]验证码[{}]发送成功", mobile, code);
    }
}
