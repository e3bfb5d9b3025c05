package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsLineData;

/**
 * <p>
 * 管段_平台数据关联 服务类
 * </p>
 *
 */
public interface HsLineDataService extends IService<HsLineData> {

}
