package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsEntityAUser;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface HsEntityAUserMapper extends BaseMapper<HsEntityAUser> {

}
