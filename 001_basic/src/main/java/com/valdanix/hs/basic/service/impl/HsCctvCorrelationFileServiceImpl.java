/*
 * Spring service bean exposing the generic MyBatis-Plus CRUD of ServiceImpl for
 * HsCctvCorrelationFile rows via HsCctvCorrelationFileMapper; it declares nothing beyond the
 * inherited methods.
 */
package com.valdanix.hs.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.HsCctvCorrelationFile;
import com.valdanix.hs.basic.dao.mapper.HsCctvCorrelationFileMapper;
import com.valdanix.hs.basic.service.HsCctvCorrelationFileService;

import org.springframework.stereotype.Service;

@Service
public class HsCctvCorrelationFileServiceImpl extends ServiceImpl<HsCctvCorrelationFileMapper, HsCctvCorrelationFile> implements HsCctvCorrelationFileService {
}
