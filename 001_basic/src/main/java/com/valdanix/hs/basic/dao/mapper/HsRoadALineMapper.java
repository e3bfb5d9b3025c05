/*
 * Maps polygon-to-line link rows, adding a read of road details for a list of line codes bound
 * under the name lineCodes.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.HsRoadLineDTO;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 多边形线段关联表 Mapper 接口
 * </p>
 *
 */
public interface HsRoadALineMapper extends BaseMapper<HsRoadALine> {

    List<HsRoadLineDTO> getRoadByLineCodes(@Param("lineCodes") List<String> lineCodes);
}
