/*
 * Spring service bean providing inherited MyBatis-Plus CRUD for HsCctvFlaw rows via
 * HsCctvFlawMapper, adding no methods beyond ServiceImpl.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawMapper;
import com.valdanix.hs.basic.service.HsCctvFlawService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvFlawServiceImpl extends ServiceImpl<HsCctvFlawMapper, HsCctvFlaw> implements HsCctvFlawService {
}
