package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;

/**
 * <p>
 * 降雨量实时数据表 Mapper 接口
 * </p>
 *
 */
public interface HsRainRealDataMapper extends BaseMapper<HsRainRealData> {

}
