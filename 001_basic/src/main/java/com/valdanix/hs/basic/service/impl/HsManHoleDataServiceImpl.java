package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsManHoleData;
import com.valdanix.hs.basic.dao.mapper.HsManHoleDataMapper;
import com.valdanix.hs.basic.service.HsManHoleDataService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 井盖数据 服务实现类
 * </p>
 *
 */
@Service
public class HsManHoleDataServiceImpl extends ServiceImpl<HsManHoleDataMapper, HsManHoleData> implements HsManHoleDataService {

}
