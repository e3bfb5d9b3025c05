package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmRecord;
import com.valdanix.hs.basic.dao.mapper.HsFactorAlarmRecordMapper;
import com.valdanix.hs.basic.service.HsFactorAlarmRecordService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 因子告警记录表 服务实现类
 * </p>
 *
 */
@Service
public class HsFactorAlarmRecordServiceImpl extends ServiceImpl<HsFactorAlarmRecordMapper, HsFactorAlarmRecord> implements HsFactorAlarmRecordService {

}
