package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;

/**
 * <p>
 * 健康值表 Mapper 接口
 * </p>
 *
 */
public interface HsHealthValueMapper extends BaseMapper<HsHealthValue> {

}
