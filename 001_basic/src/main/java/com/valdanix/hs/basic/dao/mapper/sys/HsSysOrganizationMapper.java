package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 单位表Mapper
 * </p>
 *
 */
public interface HsSysOrganizationMapper extends BaseMapper<HsSysOrganization> {

	/**
	 * 获取单位详情
	 * @param id
	 * @return
	 */
	SysOrganizationDTO selectDetail(@Param("id") Integer id);

	/**
	 * 单位表修改sort_id
	 * 
	 * @param smallValue
	 * @param bigValue
	 */
	void reSort(@Param("smallValue") Integer smallValue, @Param("bigValue") Integer bigValue,
			@Param("action") Integer action, @Param("parentId") Integer parentId);

	/**
	 * 查询单位列表（包括父级和子级）
	 * 
	 * @param keyword
	 * @param status
	 * @param id
	 * @return
	 */
	List<SysOrganizationDTO> selectOrganizationList(@Param("keyword") String keyword, @Param("status") Integer status,
			@Param("id") Integer id);

	/**
	 * 查询子级单位列表
	 * 
	 * @param type
	 * @return
	 */
	List<SysOrganizationDTO> selectOrganizationUnitList(@Param("status") Integer status, @Param("type") Integer type);
	/**
	 * 根据单位类型统计人员数量
	 * @param type
	 * @return
	 */
	Integer selectPeopleNumByOrgType(@Param("type")Integer type);
}
