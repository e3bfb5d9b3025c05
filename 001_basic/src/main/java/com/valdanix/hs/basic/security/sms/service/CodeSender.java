/*
 * Contract for delivering a code string to a mobile number.
 */
package com.valdanix.hs.basic.security.sms.service;

public interface CodeSender {
    void send(String mobile, String code);
}
