/*
 * Sets up Spring Security and Spring Session for a JSON API. Sessions live in an in-process map
 * and are found through the token request header rather than a cookie. Form login and an SMS-code
 * filter share one success handler and one failure handler, and every error path writes a Result
 * as JSON instead of redirecting.
 */
package com.valdanix.hs.basic.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.hs.basic.handler.security.LoginSuccessHandler;
import com.valdanix.hs.basic.handler.security.LogoutSuccessWithLogHandler;
import com.valdanix.hs.basic.security.sms.SmsAuthenticationFilter;
import com.valdanix.hs.basic.security.sms.provider.SmsAuthenticationProvider;
import com.valdanix.hs.basic.security.sms.service.impl.DefaultCodeGenerator;
import com.valdanix.hs.basic.security.sms.service.impl.DefaultCodeSender;
import com.valdanix.hs.basic.security.userdetails.UserDetailsServiceExpansion;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.session.MapSessionRepository;
import org.springframework.session.config.annotation.web.http.EnableSpringHttpSession;
import org.springframework.session.web.http.HeaderHttpSessionIdResolver;
import org.springframework.session.web.http.HttpSessionIdResolver;

/**
 * 登录：用户名密码 POST /login（username、password），手机号验证码 POST /login/mobile（mobile、code），
 * 验证码由 GET /code/sms 发送；登出 POST /logout。登录返回的 token 即会话 id，之后的请求放在请求头 token 中。
 */
@Configuration
@EnableSpringHttpSession
public class SecurityConfig {

    /**
     * The resolver reads this header for the session id on each request and writes it on the
     * response when a session is created. Clients must send the value back unchanged.
     */
    public static final String TOKEN_HEADER = "token";

    @Bean
    public static PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Bean
    public MapSessionRepository sessionRepository() {
        // Sessions are held only in this process's memory, so a restart drops every login and
        // separate instances don't share logins.
        return new MapSessionRepository(new ConcurrentHashMap<>());
    }

    @Bean
    public HttpSessionIdResolver httpSessionIdResolver() {
        return new HeaderHttpSessionIdResolver(TOKEN_HEADER);
    }

    @Bean
    public DefaultCodeGenerator codeGenerator() {
        return new DefaultCodeGenerator();
    }

    @Bean
    public DefaultCodeSender codeSender() {
        return new DefaultCodeSender();
    }

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http, ObjectMapper objectMapper,
                                                   UserDetailsServiceExpansion userDetailsService,
                                                   LoginSuccessHandler loginSuccessHandler,
                                                   LogoutSuccessWithLogHandler logoutSuccessHandler) throws Exception {
        // Only the exact text "Bad credentials" is replaced with the INVALID_LOGIN message. Any
        // other failure, including a BadCredentialsException with a different message, sends its
        // own message unchanged.
        AuthenticationFailureHandler failureHandler = (request, response, e) -> write(response, objectMapper,
                Result.fail(e instanceof BadCredentialsException && "Bad credentials".equals(e.getMessage())
                        ? ExceptionEnum.INVALID_LOGIN.getMessage() : e.getMessage()));

        // The SMS provider is built here rather than injected. It is wrapped in its own
        // ProviderManager, so the SMS filter authenticates through this provider alone.
        SmsAuthenticationProvider smsProvider = new SmsAuthenticationProvider();
        smsProvider.setUserDetailsService(userDetailsService);
        // Calling codeGenerator() inside this configuration class returns the singleton bean, so
        // the filter shares the same generator that other beans receive.
        SmsAuthenticationFilter smsFilter = new SmsAuthenticationFilter(new ProviderManager(smsProvider), codeGenerator());
        smsFilter.setAuthenticationSuccessHandler(loginSuccessHandler);
        smsFilter.setAuthenticationFailureHandler(failureHandler);

        // The three login endpoints are open and everything else needs an authenticated session.
        // Unauthenticated calls get NEED_LOGIN and forbidden ones get ACCESS_FORBIDDEN, both as
        // JSON. The SMS filter runs ahead of the form-login filter.
        http.csrf().disable()
                .authorizeRequests()
                .antMatchers("/login", "/login/mobile", "/code/sms").permitAll()
                .anyRequest().authenticated()
                .and()
                .formLogin()
                .successHandler(loginSuccessHandler)
                .failureHandler(failureHandler)
                .and()
                .logout()
                .logoutSuccessHandler(logoutSuccessHandler)
                .and()
                .exceptionHandling()
                .authenticationEntryPoint((request, response, e) ->
                        write(response, objectMapper, Result.fail(ExceptionEnum.NEED_LOGIN)))
                .accessDeniedHandler((request, response, e) ->
                        write(response, objectMapper, Result.fail(ExceptionEnum.ACCESS_FORBIDDEN)))
                .and()
                .addFilterBefore(smsFilter, UsernamePasswordAuthenticationFilter.class);
        return http.build();
    }

    /**
     * Writes a Result as a UTF-8 JSON body without setting the status, so callers read success or
     * failure from the Result itself.
     */
    private static void write(HttpServletResponse response, ObjectMapper objectMapper, Result<?> result) throws IOException {
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(objectMapper.writeValueAsString(result));
    }
}
