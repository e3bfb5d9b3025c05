package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.sys.HsSysRoleResource;

/**
 * <p>
 * 角色资源中间表Mapper
 * </p>
 *
 */
public interface HsSysRoleResourceMapper extends BaseMapper<HsSysRoleResource> {

}
