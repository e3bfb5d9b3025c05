package com.valdanix.hs.basic.service.maintain.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskTarget;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskTargetMapper;
import com.valdanix.hs.basic.service.maintain.HsTaskTargetService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 养护任务对象表 服务实现类
 * </p>
 *
 */
@Service
public class HsTaskTargetServiceImpl extends ServiceImpl<HsTaskTargetMapper, HsTaskTarget>
        implements HsTaskTargetService {


}
