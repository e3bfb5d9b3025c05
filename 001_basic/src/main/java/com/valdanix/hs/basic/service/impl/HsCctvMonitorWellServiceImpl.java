/*
 * Spring service bean exposing the generic MyBatis-Plus CRUD of ServiceImpl for HsCctvMonitorWell
 * rows via HsCctvMonitorWellMapper; it declares nothing beyond the inherited methods.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorWell;
import com.valdanix.hs.basic.dao.mapper.HsCctvMonitorWellMapper;
import com.valdanix.hs.basic.service.HsCctvMonitorWellService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvMonitorWellServiceImpl extends ServiceImpl<HsCctvMonitorWellMapper, HsCctvMonitorWell> implements HsCctvMonitorWellService {
}
