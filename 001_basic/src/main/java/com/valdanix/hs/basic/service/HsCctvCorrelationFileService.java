package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsCctvCorrelationFile;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsCctvCorrelationFileService extends IService<HsCctvCorrelationFile> {

}
