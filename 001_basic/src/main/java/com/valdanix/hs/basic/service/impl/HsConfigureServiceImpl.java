package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsConfigure;
import com.valdanix.hs.basic.dao.mapper.HsConfigureMapper;
import com.valdanix.hs.basic.service.HsConfigureService;

import org.springframework.stereotype.Service;

/**
 * (HsConfigure)表服务实现类
 */
@Service
public class HsConfigureServiceImpl extends ServiceImpl<HsConfigureMapper, HsConfigure> implements HsConfigureService {

}
