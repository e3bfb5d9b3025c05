/*
 * Spring service bean giving generic MyBatis-Plus CRUD for HsCctvFlawAssess rows through
 * HsCctvFlawAssessMapper, all inherited from ServiceImpl, with no methods of its own.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawAssess;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawAssessMapper;
import com.valdanix.hs.basic.service.HsCctvFlawAssessService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvFlawAssessServiceImpl extends ServiceImpl<HsCctvFlawAssessMapper, HsCctvFlawAssess> implements HsCctvFlawAssessService {
}
