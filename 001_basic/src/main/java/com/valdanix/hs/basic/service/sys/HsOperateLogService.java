package com.valdanix.hs.basic.service.sys;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.sys.HsOperateLog;

/**
 * <p>
 * 操作日志表 服务类
 * </p>
 *
 */
public interface HsOperateLogService extends IService<HsOperateLog> {

}
