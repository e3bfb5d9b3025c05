/*
 * Maps water level station rows, adding void updateGisId and updatePointCode, a paged
 * manHoleThreshold search by code, name and status, and a wrapper-filtered detail page.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.ManHoleThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 液位站点表 Mapper 接口
 * </p>
 *
 */
public interface HsWaterLevelStationMapper extends BaseMapper<HsWaterLevelStation> {

    void updateGisId(@Param("id") Integer id);

    IPage<ManHoleThresholdDTO> manHoleThreshold(Page page, @Param("code") String code, @Param("name") String name,
                                                @Param("status") Integer status);

    /**
     * entityCode is bound as code.
     */
    void updatePointCode(@Param("code") String entityCode);

    /**
     * Unlike the other getPage methods here, the ew wrapper is a string-column QueryWrapper typed
     * on the DTO rather than a LambdaQueryWrapper on the entity.
     */
    IPage<WaterLevelDetailDTO> getPage(Page page, @Param("ew") QueryWrapper<WaterLevelDetailDTO> ew);

}
