package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;

/**
 * <p>
 * 闭环记录表 Mapper 接口
 * </p>
 *
 */
public interface HsDeviceAlarmCycleRecordMapper extends BaseMapper<HsDeviceAlarmCycleRecord> {

}
