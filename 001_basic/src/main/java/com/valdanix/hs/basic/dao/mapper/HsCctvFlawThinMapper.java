/*
 * Maps refined defect rows, with one read shaped for import per infoId and one lineFlaw read per
 * thinCode and code pair.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.request.CctvFlawThinImportDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 缺陷细化表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvFlawThinMapper extends BaseMapper<HsCctvFlawThin> {

	/**
	 * Returns the request-side import DTO type, unlike lineFlaw, which returns a response DTO.
	 */
	List<CctvFlawThinImportDTO> getCctvThinImportDTO(@Param("infoId")Integer info_id);

	List<CctvFlawThinDTO> lineFlaw(@Param("thinCode") String thinCode, @Param("code") String code);
}
