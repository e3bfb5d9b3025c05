/*
 * Spring bean implementing WyPoint2dService with no code of its own; MyBatis-Plus ServiceImpl
 * provides the CRUD methods through WyPoint2dMapper.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint2d;
import com.valdanix.hs.basic.dao.mapper.gis_table.WyPoint2dMapper;
import com.valdanix.hs.basic.service.gis_table.WyPoint2dService;

import org.springframework.stereotype.Service;

@Service
public class WyPoint2dServiceImpl extends ServiceImpl<WyPoint2dMapper, WyPoint2d> implements WyPoint2dService {
}
