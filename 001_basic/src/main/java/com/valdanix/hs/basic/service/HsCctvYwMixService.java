package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsCctvYwMix;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsCctvYwMixService extends IService<HsCctvYwMix> {

}
