/*
 * Declares user operations beyond the generic IService CRUD for HsSysUser. Paged and list queries
 * are both driven by a SysUserQueryDTO, a detail read returns SysUserDTO, write methods answer
 * with booleans, and bulk transfer goes through a servlet response and an input stream.
 */
package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.sys.ModifyPasswordDTO;
import com.valdanix.hs.basic.api.dto.request.sys.SysUserQueryDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserBriefDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 系统用户表 服务类
 * </p>
 *
 */
public interface HsSysUserService extends IService<HsSysUser> {

    IPage<SysUserDTO> getPage(Page page, SysUserQueryDTO userDTO);

    List<SysUserDTO> getList(SysUserQueryDTO userDTO);

    SysUserDTO getDetail(Integer id);

    boolean addOrUpdate(SysUserDTO userDTO);

    boolean updateUserBriefInfo(SysUserBriefDTO brief);

    boolean operateStatus(SysUserDTO userDTO);

    boolean modifyPassword(ModifyPasswordDTO dto);

    boolean resetPassword(Integer userId);

    boolean delete(Integer id);

    /**
     * export writes into the given HttpServletResponse and may throw IOException, while importUser
     * reads the stream and reports with a boolean.
     */
    void export(HttpServletResponse response) throws IOException;

    boolean importUser(InputStream inputStream);

    String deleteIds(List<Integer> ids);
}
