package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsEntityAUser;

/**
 * <p>
 * 管线相关人员关联表 服务类
 * </p>
 *
 */
public interface HsEntityAUserService extends IService<HsEntityAUser> {

}
