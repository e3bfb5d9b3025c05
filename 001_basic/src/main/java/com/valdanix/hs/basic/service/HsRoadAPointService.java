/*
 * Exposes only the inherited MyBatis-Plus CRUD operations for HsRoadAPoint and adds no methods of
 * its own.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;

public interface HsRoadAPointService extends IService<HsRoadAPoint> {
}
