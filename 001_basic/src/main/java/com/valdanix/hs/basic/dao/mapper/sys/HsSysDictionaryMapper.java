package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.sys.SysDictionaryDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysDictionary;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 字典表Mapper
 * </p>
 *
 */
public interface HsSysDictionaryMapper extends BaseMapper<HsSysDictionary> {
	/**
	 * 查询字典列表（包括父级和子级）
	 * @param keyword
	 * @param code
	 * @return
	 */
	List<SysDictionaryDTO> selectDictionaryDTO(@Param("keyword")String keyword, @Param("code")String code);
	/**
	 * 父级字典表修改sort_id
	 * @param smallValue
	 * @param bigValue
	 */
	void reSort(@Param("smallValue")Integer smallValue, @Param("bigValue")Integer bigValue, @Param("action")Integer action, @Param("parentId")Integer parentId);
}
