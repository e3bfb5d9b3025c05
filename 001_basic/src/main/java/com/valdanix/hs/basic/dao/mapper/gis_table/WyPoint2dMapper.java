package com.valdanix.hs.basic.dao.mapper.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint2d;

/**
 * <p>
 * 2D地物点 数据库操作Mapper 接口
 * </p>
 *
 */
@DS("mysql")
public interface WyPoint2dMapper extends BaseMapper<WyPoint2d> {

}
