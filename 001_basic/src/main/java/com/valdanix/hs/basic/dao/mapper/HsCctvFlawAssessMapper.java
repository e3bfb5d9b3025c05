/*
 * Maps defect assessment rows and adds several reads to BaseMapper's CRUD: paged and full detail
 * lists per infoId, one detail by id, a lineAnalyze list by netType and code, and two entity lists
 * per lineCode.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.FlawAssessDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawAssess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 缺陷评估表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvFlawAssessMapper extends BaseMapper<HsCctvFlawAssess> {

	IPage<FlawAssessDetailDTO> flawAssessPage(Page pageParam, @Param("lineCode") String lineCode, @Param("infoId") Integer info_id);

	List<FlawAssessDetailDTO> flawAssessList(@Param("infoId") Integer info_id);

	/**
	 * Returns a single object, so MyBatis gives null when no row matches and throws if more than
	 * one row comes back.
	 */
	FlawAssessDetailDTO flawAssessDetail(@Param("id") Integer id);

	List<FlawAssessDetailDTO> lineAnalyze(@Param("netType") String netType, @Param("code") String code);

	List<HsCctvFlawAssess> getLastButOne(@Param("lineCode") String lineCode);

	List<HsCctvFlawAssess> getLasts(@Param("lineCode")String lineCode);
}
