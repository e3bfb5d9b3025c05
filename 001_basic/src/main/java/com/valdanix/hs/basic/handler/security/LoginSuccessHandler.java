/*
 * Answers a successful Spring Security login with a JSON body instead of a redirect. The
 * authenticated HsSysUser is copied onto a UserLoginDTO, and its roles are reduced to id and name
 * pairs. The HTTP session id is returned as the token, and the resources the user can reach are
 * looked up by user id. The Result-wrapped DTO is then serialized with the injected ObjectMapper.
 */
package com.valdanix.hs.basic.handler.security;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.hs.basic.aop.annotation.Log;
import com.valdanix.hs.basic.api.dto.request.login.UserLoginDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.service.sys.HsSysResourceService;
import com.valdanix.hs.common.api.Result;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 登陆成功handler
 *
 */
@Component
public class LoginSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {
    private static final Logger log = LoggerFactory.getLogger(LoginSuccessHandler.class);
    @Resource
    private ObjectMapper objectMapper;
    @Resource
    private HsSysResourceService hsSysResourceService;

    @Log(desc = "登录")
    @Override
    public void onAuthenticationSuccess(HttpServletRequest request,
                                        HttpServletResponse response, Authentication authentication)
            throws IOException {
        // The cast holds only if the authentication provider put an HsSysUser in as principal; any
        // other principal type throws ClassCastException here.
        HsSysUser principal = (HsSysUser)authentication.getPrincipal();
        response.setContentType("application/json;charset=UTF-8");
        // getSession() creates a session when none exists, so a session id for the token below is
        // always available.
        HttpSession session = request.getSession();
        UserLoginDTO userLoginDTO = new UserLoginDTO();
        // Only properties with matching names are copied; roles, token and resource are set
        // explicitly below.
        BeanUtils.copyProperties(principal,userLoginDTO);
        List<HsSysRole> hsSysRoles = principal.getRoles();
        List<SysRoleDTO> roles = Lists.newArrayList();
        // An empty role list yields an empty roles array in the response, while a null list throws
        // NullPointerException.
        hsSysRoles.forEach(e -> {
            SysRoleDTO role = new SysRoleDTO();
            role.setName(e.getName());
            role.setId(e.getId());
            roles.add(role);
        });
        userLoginDTO.setRoles(roles);
        userLoginDTO.setToken(session.getId());
        //查询用户能访问的所有的子系统、功能
        userLoginDTO.setResource(hsSysResourceService.getUserResource(principal.getId()));
        log.info("登陆成功，userId------>[{}]",principal.getId());
        // super is never called, so the parent class's saved-request redirect does not happen and
        // the JSON write is the whole response.
        response.getWriter()
                .write(objectMapper.writeValueAsString(Result.success(userLoginDTO)));
    }

}
