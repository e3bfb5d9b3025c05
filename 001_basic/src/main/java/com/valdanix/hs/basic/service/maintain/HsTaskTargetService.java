package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskTarget;

/**
 * 巡检任务对象关联表 服务类
 *
 *
 */
public interface HsTaskTargetService extends IService<HsTaskTarget> {

}
