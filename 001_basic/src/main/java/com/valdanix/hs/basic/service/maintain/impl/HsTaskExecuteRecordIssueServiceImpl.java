package com.valdanix.hs.basic.service.maintain.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordIssue;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskExecuteRecordIssueMapper;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordIssueService;

import org.springframework.stereotype.Service;

/**
 * 巡检任务执行记录事件关联表 服务实现类
 *
 *
 */
@Service
public class HsTaskExecuteRecordIssueServiceImpl extends ServiceImpl<HsTaskExecuteRecordIssueMapper, HsTaskExecuteRecordIssue> implements HsTaskExecuteRecordIssueService {

}
