/*
 * Spring service bean giving generic MyBatis-Plus CRUD for HsCctvYwMix rows through
 * HsCctvYwMixMapper, inherited from ServiceImpl, with nothing added.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvYwMix;
import com.valdanix.hs.basic.dao.mapper.HsCctvYwMixMapper;
import com.valdanix.hs.basic.service.HsCctvYwMixService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvYwMixServiceImpl extends ServiceImpl<HsCctvYwMixMapper, HsCctvYwMix> implements HsCctvYwMixService {

}
