package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsMapLable;

/**
 * <p>
 * 标签树表 Mapper 接口
 * </p>
 *
 */
public interface HsMapLableMapper extends BaseMapper<HsMapLable> {

}
