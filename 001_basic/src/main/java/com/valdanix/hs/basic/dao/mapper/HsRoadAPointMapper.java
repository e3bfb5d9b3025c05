package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;

/**
 * <p>
 * 多边形点关联表 Mapper 接口
 * </p>
 *
 */
public interface HsRoadAPointMapper extends BaseMapper<HsRoadAPoint> {

}
