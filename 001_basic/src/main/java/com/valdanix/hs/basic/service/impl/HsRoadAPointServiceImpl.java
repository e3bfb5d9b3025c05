package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;
import com.valdanix.hs.basic.dao.mapper.HsRoadAPointMapper;
import com.valdanix.hs.basic.service.HsRoadAPointService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * A类道路点表 服务实现类
 * </p>
 *
 */
@Service
public class HsRoadAPointServiceImpl extends ServiceImpl<HsRoadAPointMapper, HsRoadAPoint> implements HsRoadAPointService {

}
