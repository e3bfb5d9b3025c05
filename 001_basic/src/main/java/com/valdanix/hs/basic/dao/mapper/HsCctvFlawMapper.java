/*
 * Maps defect rows, adding a detail list filtered by infoId and lineCode and two entity lists
 * keyed by lineCode alone.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.CctvFlawDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 缺陷表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvFlawMapper extends BaseMapper<HsCctvFlaw> {

	List<CctvFlawDTO> flaws(@Param("infoId") Integer infoId, @Param("lineCode") String lineCode);

	/**
	 * Returns a List, so a lineCode with no rows yields an empty list rather than null.
	 */
	List<HsCctvFlaw> getLastButOne(@Param("lineCode") String lineCode);

	List<HsCctvFlaw> getLasts(@Param("lineCode")String lineCode);
}
