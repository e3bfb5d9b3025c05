package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmRecord;

/**
 * <p>
 * 因子报警记录表 服务类
 * </p>
 *
 */
public interface HsFactorAlarmRecordService extends IService<HsFactorAlarmRecord> {

}
