/*
 * Maps lab test record rows, reading them for one infoId either page by page or all at once.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CctvYwMixDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvYwMix;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 化验记录表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvYwMixMapper extends BaseMapper<HsCctvYwMix> {

	/**
	 * The passed Page sets page size and number; MyBatis-Plus fills in its total and records.
	 */
	IPage<CctvYwMixDTO> ywMixPage(Page pageParam, @Param("infoId") Integer info_id);

	List<CctvYwMixDTO> ywMixList(@Param("infoId") Integer info_id);
}
