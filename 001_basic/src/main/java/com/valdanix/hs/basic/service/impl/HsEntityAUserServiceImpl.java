package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsEntityAUser;
import com.valdanix.hs.basic.dao.mapper.HsEntityAUserMapper;
import com.valdanix.hs.basic.service.HsEntityAUserService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体-用户 服务实现类
 * </p>
 *
 */
@Service
public class HsEntityAUserServiceImpl extends ServiceImpl<HsEntityAUserMapper, HsEntityAUser> implements HsEntityAUserService {

}
