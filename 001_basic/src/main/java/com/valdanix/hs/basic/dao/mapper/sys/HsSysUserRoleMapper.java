package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUserRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户角色中间表Mapper
 * </p>
 *
 */
public interface HsSysUserRoleMapper extends BaseMapper<HsSysUserRole> {
	/**
	 * 根据用户id查询角色列表
	 * @param userId
	 * @return
	 */
	List<SysRoleDTO> selectRolesByUserId(@Param("userId")Integer userId);
}
