/*
 * Maps image file rows, adding to BaseMapper's CRUD one paged read of file details for a given
 * infoId.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CctvCorrelationFileDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvCorrelationFile;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 影像文件表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvCorrelationFileMapper extends BaseMapper<HsCctvCorrelationFile> {

	/**
	 * Bound as infoId in the mapped statement; MyBatis-Plus pages the query by the passed Page and
	 * fills in its total and records.
	 */
	IPage<CctvCorrelationFileDTO> correFilePage(Page pageParam, @Param("infoId") Integer info_id);
}
