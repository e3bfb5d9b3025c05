package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecutor;

/**
 * 巡检任务执行人员表 服务类
 *
 *
 */
public interface HsTaskExecutorService extends IService<HsTaskExecutor> {

}
