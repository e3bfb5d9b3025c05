/*
 * Authenticates an SMS login by looking up the principal as a mobile number through the injected
 * user details service and returning a new SMS token built from the loaded user and its
 * authorities. The service field, set through the Lombok setter, must be filled before
 * authenticate runs.
 */
package com.valdanix.hs.basic.security.sms.provider;

import com.valdanix.hs.basic.security.sms.authentication.SmsAuthenticationToken;
import com.valdanix.hs.basic.security.userdetails.UserDetailsServiceExpansion;

import lombok.Data;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 短信验证身份验证提供程序
 *
 */
@Data
public class SmsAuthenticationProvider implements AuthenticationProvider {
    /**
     * 用户详细信息服务
     */
    private UserDetailsServiceExpansion userDetailsService;

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // The cast holds because supports limits this provider to SMS tokens and their subclasses.
        SmsAuthenticationToken authenticationToken = (SmsAuthenticationToken) authentication;
        // Any UsernameNotFoundException from the lookup propagates unchanged.
        UserDetails user = userDetailsService.loadUserByUsernameMobile((String) authenticationToken.getPrincipal());
        SmsAuthenticationToken authenticationResult = new SmsAuthenticationToken(user, user.getAuthorities());
        // Copies the request details onto the result so they survive authentication.
        authenticationResult.setDetails(authenticationToken.getDetails());
        return authenticationResult;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return SmsAuthenticationToken.class.isAssignableFrom(authentication);
    }
}
