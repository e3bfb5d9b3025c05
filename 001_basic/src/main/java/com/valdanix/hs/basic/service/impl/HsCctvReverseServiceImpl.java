/*
 * Spring service bean providing inherited MyBatis-Plus CRUD for HsCctvReverse rows via
 * HsCctvReverseMapper, adding no methods beyond ServiceImpl.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvReverse;
import com.valdanix.hs.basic.dao.mapper.HsCctvReverseMapper;
import com.valdanix.hs.basic.service.HsCctvReverseService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvReverseServiceImpl extends ServiceImpl<HsCctvReverseMapper, HsCctvReverse> implements HsCctvReverseService {
}
