package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordIssue;

/**
 * 巡检任务执行记录事件关联表 服务类
 *
 *
 */
public interface HsTaskExecuteRecordIssueService extends IService<HsTaskExecuteRecordIssue> {

}
