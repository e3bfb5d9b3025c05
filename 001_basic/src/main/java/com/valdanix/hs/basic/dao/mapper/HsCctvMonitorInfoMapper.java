package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorInfo;

/**
 * <p>
 * cctv监控信息主表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvMonitorInfoMapper extends BaseMapper<HsCctvMonitorInfo> {

}
