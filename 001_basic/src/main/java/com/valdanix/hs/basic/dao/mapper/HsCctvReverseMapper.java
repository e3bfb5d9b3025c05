/*
 * Maps reverse-slope pipe rows, adding to BaseMapper's CRUD one paged read for an infoId.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CctvReverseDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvReverse;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 反坡管信息表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvReverseMapper extends BaseMapper<HsCctvReverse> {

	/**
	 * The Java name info_id is bound as infoId, the name the mapped statement uses.
	 */
	IPage<CctvReverseDTO> reversePage(Page pageParam, @Param("infoId") Integer info_id);
}
