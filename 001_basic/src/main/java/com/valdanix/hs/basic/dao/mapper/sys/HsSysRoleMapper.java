package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRole;

import java.util.List;

/**
 * <p>
 * 角色表Mapper
 * </p>
 *
 */
public interface HsSysRoleMapper extends BaseMapper<HsSysRole> {
	/**
	 * 查询角色列表
	 * @return
	 */
	List<SysRoleDTO> selectRoleList();
}
