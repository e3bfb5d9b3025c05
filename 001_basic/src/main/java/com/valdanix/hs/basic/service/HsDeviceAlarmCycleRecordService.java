package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;

/**
 * <p>
 * 设备循环报警记录表 服务类
 * </p>
 *
 */
public interface HsDeviceAlarmCycleRecordService extends IService<HsDeviceAlarmCycleRecord> {

}
