package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorWell;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsCctvMonitorWellService extends IService<HsCctvMonitorWell> {

}
