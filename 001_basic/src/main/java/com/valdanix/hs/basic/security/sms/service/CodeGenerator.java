/*
 * Contract for producing a Code for a given mobile number.
 */
package com.valdanix.hs.basic.security.sms.service;

import com.valdanix.hs.basic.security.sms.code.Code;

public interface CodeGenerator {
    Code generator(String mobile);
}
