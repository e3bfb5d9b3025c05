package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsConfigure;

/**
 * <p>
 * 可配置参数表 Mapper 接口
 * </p>
 *
 */
public interface HsConfigureMapper extends BaseMapper<HsConfigure> {

}
