package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;
import com.valdanix.hs.basic.dao.mapper.HsHealthValueMapper;
import com.valdanix.hs.basic.service.HsHealthValueService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 健康值 服务实现类
 * </p>
 *
 */
@Service
public class HsHealthValueServiceImpl extends ServiceImpl<HsHealthValueMapper, HsHealthValue> implements HsHealthValueService {

}
