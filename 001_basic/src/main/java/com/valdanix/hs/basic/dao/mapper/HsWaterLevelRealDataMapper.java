/*
 * Maps water level real-time rows, adding a latest-row lookup by code and history reads for one id
 * and time span, either paged or as a curve list.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.RealDataDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelRealData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 液位实时数据表 Mapper 接口
 * </p>
 *
 */
public interface HsWaterLevelRealDataMapper extends BaseMapper<HsWaterLevelRealData> {

	List<HsWaterLevelRealData> getLastOneByCode(@Param("code") String code);

	/**
	 * startTime and endTime reach the statement as ss and ee, in both history reads; both are
	 * boxed Long and so may be null.
	 */
	IPage<RealDataDTO> getHisWaterLevelPage(Page page, @Param("id") Integer id, @Param("ss") Long startTime, @Param("ee") Long endTime);

	List<RealDataDTO> getHisWaterLevelCurve(@Param("id") Integer id, @Param("ss") Long startTime, @Param("ee") Long endTime);

}
