package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsDeviceAlarmCycleRecord;
import com.valdanix.hs.basic.dao.mapper.HsDeviceAlarmCycleRecordMapper;
import com.valdanix.hs.basic.service.HsDeviceAlarmCycleRecordService;

import org.springframework.stereotype.Service;

/**
 * (HsDeviceAlarmCycleRecord)表服务实现类
 */
@Service
public class HsDeviceAlarmCycleRecordServiceImpl extends ServiceImpl<HsDeviceAlarmCycleRecordMapper, HsDeviceAlarmCycleRecord>
        implements HsDeviceAlarmCycleRecordService {

}
