package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;
import com.valdanix.hs.basic.dao.mapper.HsRoadALineMapper;
import com.valdanix.hs.basic.service.HsRoadALineService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * A类道路线表 服务实现类
 * </p>
 *
 */
@Service
public class HsRoadALineServiceImpl extends ServiceImpl<HsRoadALineMapper, HsRoadALine> implements HsRoadALineService {

}
