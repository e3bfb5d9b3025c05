/*
 * Spring bean implementing Net2dService with no code of its own; MyBatis-Plus ServiceImpl provides
 * the CRUD methods through Net2dMapper.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2d;
import com.valdanix.hs.basic.dao.mapper.gis_table.Net2dMapper;
import com.valdanix.hs.basic.service.gis_table.Net2dService;

import org.springframework.stereotype.Service;

@Service
public class Net2dServiceImpl extends ServiceImpl<Net2dMapper, Net2d> implements Net2dService {
}
