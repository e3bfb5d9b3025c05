package com.valdanix.hs.basic.service.sys.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.dao.entity.sys.HsOperateLog;
import com.valdanix.hs.basic.dao.mapper.sys.HsOperateLogMapper;
import com.valdanix.hs.basic.service.sys.HsOperateLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 操作日志表 服务实现类
 * </p>
 *
 */
@Service
public class HsOperateLogServiceImpl extends ServiceImpl<HsOperateLogMapper, HsOperateLog> implements HsOperateLogService {

}
