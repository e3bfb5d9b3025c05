/*
 * Spring service for line data rows that relies on the CRUD and paging methods inherited from
 * MyBatis-Plus ServiceImpl and its mapper.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsLineData;
import com.valdanix.hs.basic.dao.mapper.HsLineDataMapper;
import com.valdanix.hs.basic.service.HsLineDataService;

import org.springframework.stereotype.Service;

@Service
public class HsLineDataServiceImpl extends ServiceImpl<HsLineDataMapper, HsLineData> implements HsLineDataService {

}
