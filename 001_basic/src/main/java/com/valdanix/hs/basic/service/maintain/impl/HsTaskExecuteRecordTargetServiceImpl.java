package com.valdanix.hs.basic.service.maintain.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordTarget;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskExecuteRecordTargetMapper;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordTargetService;

import org.springframework.stereotype.Service;

/**
 * 巡检任务执行记录关联表 服务实现类
 *
 *
 */
@Service
public class HsTaskExecuteRecordTargetServiceImpl extends ServiceImpl<HsTaskExecuteRecordTargetMapper, HsTaskExecuteRecordTarget> implements HsTaskExecuteRecordTargetService {

}
