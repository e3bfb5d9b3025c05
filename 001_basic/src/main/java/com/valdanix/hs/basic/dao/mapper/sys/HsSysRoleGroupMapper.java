package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleGroupDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleGroup;

import java.util.List;

/**
 * <p>
 * 角色组Mapper
 * </p>
 *
 */
public interface HsSysRoleGroupMapper extends BaseMapper<HsSysRoleGroup> {
	/**
	 * 查询角色组列表
	 * @return
	 */
	List<SysRoleGroupDTO> selectGroupList();
}
