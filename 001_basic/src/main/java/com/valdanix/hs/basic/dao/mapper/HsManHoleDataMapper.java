package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsManHoleData;

/**
 * <p>
 * 观测井测量表 Mapper 接口
 * </p>
 *
 */
public interface HsManHoleDataMapper extends BaseMapper<HsManHoleData> {

}
