/*
 * Spring service bean for event process records with nothing added; its behaviour is the generic
 * CRUD that MyBatis-Plus ServiceImpl runs through HsEventProcessMapper.
 */
package com.valdanix.hs.basic.service.event.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.event.HsEventProcess;
import com.valdanix.hs.basic.dao.mapper.event.HsEventProcessMapper;
import com.valdanix.hs.basic.service.event.HsEventProcessService;

import org.springframework.stereotype.Service;

@Service
public class HsEventProcessServiceImpl extends ServiceImpl<HsEventProcessMapper, HsEventProcess> implements HsEventProcessService {
}
