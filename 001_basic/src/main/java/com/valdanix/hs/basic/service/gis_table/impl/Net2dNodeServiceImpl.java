/*
 * Spring bean implementing Net2dNodeService with no code of its own; MyBatis-Plus ServiceImpl
 * provides the CRUD methods through Net2dNodeMapper.
 */
package com.valdanix.hs.basic.service.gis_table.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2dNode;
import com.valdanix.hs.basic.dao.mapper.gis_table.Net2dNodeMapper;
import com.valdanix.hs.basic.service.gis_table.Net2dNodeService;

import org.springframework.stereotype.Service;

@Service
public class Net2dNodeServiceImpl extends ServiceImpl<Net2dNodeMapper, Net2dNode> implements Net2dNodeService {
}
