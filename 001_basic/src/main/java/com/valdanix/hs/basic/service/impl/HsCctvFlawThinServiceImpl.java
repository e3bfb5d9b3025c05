/*
 * Spring service bean giving generic MyBatis-Plus CRUD for HsCctvFlawThin rows through
 * HsCctvFlawThinMapper, all inherited from ServiceImpl, with no methods of its own.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawThinMapper;
import com.valdanix.hs.basic.service.HsCctvFlawThinService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvFlawThinServiceImpl extends ServiceImpl<HsCctvFlawThinMapper, HsCctvFlawThin> implements HsCctvFlawThinService {
}
