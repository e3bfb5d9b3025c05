/*
 * Handles POST /login/mobile. It reads the mobile and code parameters and checks the code against
 * the one that DefaultCodeGenerator stored for that number; on a match it removes the stored code
 * and hands an unauthenticated SmsAuthenticationToken to the AuthenticationManager. Each failed
 * check throws BadCredentialsException with its own message, and the base filter sends that to its
 * failure handler. The generator passed in must be the instance that issued the codes, because
 * codes live only in its own map.
 */
package com.valdanix.hs.basic.security.sms;

import com.valdanix.hs.basic.security.sms.authentication.SmsAuthenticationToken;
import com.valdanix.hs.basic.security.sms.code.Code;
import com.valdanix.hs.basic.security.sms.service.impl.DefaultCodeGenerator;
import com.valdanix.hs.common.exception.ExceptionEnum;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.util.StringUtils;

/**
 * 手机号+短信验证码登录：POST /login/mobile，参数 mobile、code
 */
public class SmsAuthenticationFilter extends AbstractAuthenticationProcessingFilter {

    /**
     * The store of issued codes, keyed by mobile; it is shared with whoever sends the codes.
     */
    private final DefaultCodeGenerator codeGenerator;

    public SmsAuthenticationFilter(AuthenticationManager authenticationManager, DefaultCodeGenerator codeGenerator) {
        // Only POST requests to /login/mobile reach attemptAuthentication, and all other requests
        // continue down the chain untouched.
        super(new AntPathRequestMatcher("/login/mobile", "POST"), authenticationManager);
        this.codeGenerator = codeGenerator;
    }

    @Override
    public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response)
            throws AuthenticationException {
        String mobile = request.getParameter("mobile");
        String value = request.getParameter("code");
        // The blank checks come first, so a missing parameter gets its own message instead of a
        // lookup failure.
        if (!StringUtils.hasText(mobile)) {
            throw new BadCredentialsException(ExceptionEnum.MOBILE_IS_BLANK.getMessage());
        }
        if (!StringUtils.hasText(value)) {
            throw new BadCredentialsException(ExceptionEnum.CODE_VALUE_IS_BLANK.getMessage());
        }
        // The checks run in order: no code stored, expired, wrong value. For example, the right
        // digits entered after 300 seconds fail as expired, not as a mismatch.
        Code code = codeGenerator.getCode(mobile);
        if (code == null) {
            throw new BadCredentialsException(ExceptionEnum.code_not_exist.getMessage());
        }
        if (code.isExpired()) {
            throw new BadCredentialsException(ExceptionEnum.CODE_VALUE_IS_EXPRIED.getMessage());
        }
        // A wrong value leaves the stored code in place, so the user can try again until it
        // expires.
        if (!code.getValue().equals(value)) {
            throw new BadCredentialsException(ExceptionEnum.CODE_VALUE_NOT_MATCH.getMessage());
        }
        // The code is removed only after a full match, so it works once, and a second login with
        // the same code fails as not existing.
        codeGenerator.remove(mobile);
        SmsAuthenticationToken token = new SmsAuthenticationToken(mobile);
        // The base class's authenticationDetailsSource builds request details, such as the remote
        // address and session id, and they are attached before authentication so they carry into
        // the result.
        token.setDetails(authenticationDetailsSource.buildDetails(request));
        // The token carries no credentials, so the code is not seen again; the manager's provider
        // for this token type turns the mobile into the authenticated result, and a failure there
        // also propagates as an AuthenticationException.
        return getAuthenticationManager().authenticate(token);
    }
}
