package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysResourceDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysResource;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 资源表Mapper
 * </p>
 *
 */
public interface HsSysResourceMapper extends BaseMapper<HsSysResource> {
	/**
	 * 查询角色关联的资源
	 * @param roleId
	 * @return
	 */
	List<SysResourceDTO> selectRoleResourceList(@Param("type")Integer type, @Param("roleId")Long roleId);
	/**
	 * 查询用户关联的资源
	 * @param id
	 * @return
	 */
	Set<SysResourceDTO> selectUserResourceList(@Param("id")Integer id);
}
