package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordTarget;

/**
 * 巡检任务执行记录关联表 服务类
 *
 *
 */
public interface HsTaskExecuteRecordTargetService extends IService<HsTaskExecuteRecordTarget> {

}
