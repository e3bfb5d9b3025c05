package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsLineData;

/**
 * <p>
 * 管道测量表 Mapper 接口
 * </p>
 *
 */
public interface HsLineDataMapper extends BaseMapper<HsLineData> {

}
