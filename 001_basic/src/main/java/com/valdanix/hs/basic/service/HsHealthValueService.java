package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;

/**
 * <p>
 * 健康指标值表 服务类
 * </p>
 *
 */
public interface HsHealthValueService extends IService<HsHealthValue> {

}
