/*
 * Serves GET /code/sms. For a non-blank mobile it asks CodeGenerator for a fresh code, stored
 * under that number, and passes the code's value to CodeSender. The login filter later checks
 * against the stored code, so both must use the same generator instance.
 */
package com.valdanix.hs.basic.security.sms;

import com.valdanix.hs.basic.security.sms.service.CodeGenerator;
import com.valdanix.hs.basic.security.sms.service.CodeSender;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "短信验证码")
@RestController
public class SmsCodeController {

    @Resource
    private CodeGenerator codeGenerator;

    @Resource
    private CodeSender codeSender;

    @ApiOperation("发送登录验证码")
    @GetMapping("/code/sms")
    public Result sendCode(@RequestParam(value = "mobile", required = false) String mobile) {
        // A missing or blank mobile returns a failure result without generating or sending
        // anything.
        if (!StringUtils.hasText(mobile)) {
            return Result.fail(ExceptionEnum.MOBILE_IS_BLANK);
        }
        // With DefaultCodeGenerator, a new code replaces any earlier code for the same mobile, so
        // only the newest SMS can log in.
        codeSender.send(mobile, codeGenerator.generator(mobile).getValue());
        return Result.success(ExceptionEnum.CODE_SEND_SUCCESS);
    }
}
