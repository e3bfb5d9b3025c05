package com.valdanix.hs.basic.security.userdetails;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * 用户详细信息服务
 *
 */
public interface UserDetailsServiceExpansion extends UserDetailsService {

    /**
     * 通过手机号码加载用户
     *
     * @param mobile 手机号码
     * @return {@link UserDetails}
     * @throws UsernameNotFoundException 未找到用户名异常
     */
    UserDetails loadUserByUsernameMobile(String mobile) throws UsernameNotFoundException;
}
