/*
 * Maps catchment area rows, adding a void updateGisId by id and a paged detail query filtered by
 * orgId and name.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.HsRoadDetail;
import com.valdanix.hs.basic.dao.entity.HsRoad;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 汇水区域表 Mapper 接口
 * </p>
 *
 */
public interface HsRoadMapper extends BaseMapper<HsRoad> {

    void updateGisId(@Param("id") Integer id);

    IPage<HsRoadDetail> selectPageByCondition(Page page, @Param("orgId") Integer orgId, @Param("name") String name);
}
