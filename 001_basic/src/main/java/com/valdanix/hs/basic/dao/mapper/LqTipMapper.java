package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.LqTip;

/**
 * <p>
 * LqTip Mapper 接口
 * </p>
 *
 */
public interface LqTipMapper extends BaseMapper<LqTip> {

}
