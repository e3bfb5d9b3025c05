/*
 * Spring bean implementing WyLine2dService with no code of its own; MyBatis-Plus ServiceImpl
 * provides the CRUD methods through WyLine2dMapper.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine2d;
import com.valdanix.hs.basic.dao.mapper.gis_table.WyLine2dMapper;
import com.valdanix.hs.basic.service.gis_table.WyLine2dService;

import org.springframework.stereotype.Service;

@Service
public class WyLine2dServiceImpl extends ServiceImpl<WyLine2dMapper, WyLine2d> implements WyLine2dService {
}
