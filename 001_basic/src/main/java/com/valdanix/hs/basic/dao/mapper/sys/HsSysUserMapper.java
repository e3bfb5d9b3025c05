package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.request.sys.SysUserQueryDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户表Mapper
 * </p>
 *
 */
public interface HsSysUserMapper extends BaseMapper<HsSysUser> {
	/**
	 * 查询用户列表
	 * @param queryDTO
	 * @return
	 */
	List<SysUserDTO> selectUserList(@Param("queryDTO")SysUserQueryDTO queryDTO);

	/**
	 * 获取用户详情
	 * @param id
	 * @return
	 */
	SysUserDTO selectDetail(Integer id);
	/**
	 * 根据用户名查询用户
	 * @param username
	 * @return
	 */
	HsSysUser findByUserName(@Param("username")String username);
	/**
	 * 根据用户手机号查询用户
	 * @param mobile
	 * @return
	 */
	HsSysUser findByUserMobile(@Param("mobile")String mobile);
	/**
	 * 用户表修改sort_id
	 * @param smallValue
	 * @param bigValue
	 */
	void reSort(@Param("smallValue")Integer smallValue, @Param("bigValue")Integer bigValue, @Param("action")Integer action);
}
