/*
 * Keeps codes in an in-memory map that belongs to this instance, so codes are lost on restart and
 * are not shared between instances.
 */
package com.valdanix.hs.basic.security.sms.service.impl;

import com.valdanix.hs.basic.security.sms.code.Code;
import com.valdanix.hs.basic.security.sms.service.CodeGenerator;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 生成6位数字短信验证码，5分钟内有效，并按手机号保存最近一次生成的验证码
 */
public class DefaultCodeGenerator implements CodeGenerator {

    private static final int EXPIRE_SECONDS = 300;

    private final SecureRandom random = new SecureRandom();

    /**
     * ConcurrentHashMap lets sends and logins on different threads read and write codes at the
     * same time.
     */
    private final Map<String, Code> codes = new ConcurrentHashMap<>();

    @Override
    public Code generator(String mobile) {
        // nextInt(1000000) gives 0 to 999999 and %06d pads it, e.g. 4271 becomes 004271.
        Code code = new Code(String.format("%06d", random.nextInt(1000000)), EXPIRE_SECONDS);
        // put replaces any earlier code for the number.
        codes.put(mobile, code);
        return code;
    }

    public Code getCode(String mobile) {
        // Returns null when no code was issued or it was already removed.
        return codes.get(mobile);
    }

    public void remove(String mobile) {
        codes.remove(mobile);
    }
}
