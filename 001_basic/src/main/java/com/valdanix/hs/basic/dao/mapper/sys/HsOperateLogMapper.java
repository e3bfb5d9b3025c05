package com.valdanix.hs.basic.dao.mapper.sys;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.sys.HsOperateLog;

/**
 * <p>
 * 操作日志Mapper
 * </p>
 *
 */
public interface HsOperateLogMapper extends BaseMapper<HsOperateLog> {

}
