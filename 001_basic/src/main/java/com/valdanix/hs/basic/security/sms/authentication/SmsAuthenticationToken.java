/*
 * Carries a mobile-login attempt through Spring Security: the one-argument constructor holds just
 * the number and is unauthenticated, while the two-argument one holds the resolved principal with
 * authorities and is marked authenticated.
 */
package com.valdanix.hs.basic.security.sms.authentication;

import java.util.Collection;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

/**
 * 手机号登录的认证令牌：认证前 principal 为手机号，认证后为用户
 */
public class SmsAuthenticationToken extends AbstractAuthenticationToken {

    private final Object principal;

    /**
     * 未认证的令牌
     */
    public SmsAuthenticationToken(String mobile) {
        super(null);
        this.principal = mobile;
        // Authorities are null here, so the token grants nothing until it is replaced by the
        // authenticated form.
        setAuthenticated(false);
    }

    /**
     * 已认证的令牌
     */
    public SmsAuthenticationToken(Object principal, Collection<? extends GrantedAuthority> authorities) {
        super(authorities);
        this.principal = principal;
        // super.setAuthenticated is called directly because only the authenticated constructor may
        // set true.
        super.setAuthenticated(true);
    }

    @Override
    public Object getCredentials() {
        // There are no credentials, because the SMS code is checked in the filter before this
        // token is made.
        return null;
    }

    @Override
    public Object getPrincipal() {
        return principal;
    }
}
