/*
 * Exposes only the inherited MyBatis-Plus CRUD operations for HsRoadALine and adds no methods of
 * its own.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;

public interface HsRoadALineService extends IService<HsRoadALine> {
}
