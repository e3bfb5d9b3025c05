/*
 * Maps rain gauge station rows, adding a void updateGisId for one row id whose affected row count
 * is discarded.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsRainStation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 降雨量站点表 Mapper 接口
 * </p>
 *
 */
public interface HsRainStationMapper extends BaseMapper<HsRainStation> {

    void updateGisId(@Param("id") Integer id);

}
