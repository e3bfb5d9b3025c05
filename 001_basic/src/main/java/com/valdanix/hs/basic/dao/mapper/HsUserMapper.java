package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsUser;

/**
 * <p>
 * 用户表数据库操作层
 * </p>
 */
public interface HsUserMapper extends BaseMapper<HsUser> {

}
