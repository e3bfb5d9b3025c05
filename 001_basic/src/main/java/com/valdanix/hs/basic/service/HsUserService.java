package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsUser;

/**
 * <p>
 * 用户表服务类
 * </p>
 */
public interface HsUserService extends IService<HsUser> {

}
