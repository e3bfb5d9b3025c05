/*
 * Maps flow real-time rows, adding getLastOneByCode, which returns a List rather than one row, so
 * no match gives an empty list.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 流量实时数据表 Mapper 接口
 * </p>
 *
 */
public interface HsWaterFlowRealDataMapper extends BaseMapper<HsWaterFlowRealData> {

	List<HsWaterFlowRealData> getLastOneByCode(@Param("code") String code);
}
