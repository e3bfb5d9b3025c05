package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsUser;
import com.valdanix.hs.basic.dao.mapper.HsUserMapper;
import com.valdanix.hs.basic.service.HsUserService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户表服务实现
 * </p>
 */
@Service
public class HsUserServiceImpl extends ServiceImpl<HsUserMapper, HsUser> implements HsUserService {

}
