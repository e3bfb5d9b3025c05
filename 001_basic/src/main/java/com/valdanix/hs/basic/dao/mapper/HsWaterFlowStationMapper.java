/*
 * Maps flow station rows, adding a void updateGisId by id, void updateLineCode and updatePointCode
 * by entity code, and a wrapper-filtered page.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 流量站点表 Mapper 接口
 * </p>
 *
 */
public interface HsWaterFlowStationMapper extends BaseMapper<HsWaterFlowStation> {

    void updateGisId(@Param("id") Integer id);

    /**
     * entityCode is bound as code in both code updates.
     */
    void updateLineCode(@Param("code") String entityCode);

    void updatePointCode(@Param("code")String entityCode);

    /**
     * The wrapper is bound as ew, MyBatis-Plus's wrapper name.
     */
    IPage<HsWaterFlowStation> getPage(Page page, @Param("ew") LambdaQueryWrapper<HsWaterFlowStation> ew);
}
