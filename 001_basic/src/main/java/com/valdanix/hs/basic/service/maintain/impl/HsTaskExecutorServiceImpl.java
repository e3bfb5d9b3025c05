package com.valdanix.hs.basic.service.maintain.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecutor;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskExecutorMapper;
import com.valdanix.hs.basic.service.maintain.HsTaskExecutorService;

import org.springframework.stereotype.Service;

/**
 * 巡检任务执行人员表 服务实现类
 *
 *
 */
@Service
public class HsTaskExecutorServiceImpl extends ServiceImpl<HsTaskExecutorMapper, HsTaskExecutor> implements HsTaskExecutorService {

}
