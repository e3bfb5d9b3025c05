package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsConfigure;

/**
 * <p>
 * 系统配置 服务类
 * </p>
 *
 */
public interface HsConfigureService extends IService<HsConfigure> {

}
