/*
 * Spring service bean for event target records with nothing added; its behaviour is the generic
 * CRUD that MyBatis-Plus ServiceImpl runs through HsEventTargetMapper.
 */
package com.valdanix.hs.basic.service.event.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;
import com.valdanix.hs.basic.dao.mapper.event.HsEventTargetMapper;
import com.valdanix.hs.basic.service.event.HsEventTargetService;

import org.springframework.stereotype.Service;

@Service
public class HsEventTargetServiceImpl extends ServiceImpl<HsEventTargetMapper, HsEventTarget> implements HsEventTargetService {
}
