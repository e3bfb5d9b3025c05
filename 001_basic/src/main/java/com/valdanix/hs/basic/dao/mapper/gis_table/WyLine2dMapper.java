package com.valdanix.hs.basic.dao.mapper.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine2d;

/**
 * <p>
 * 2D地物线 数据库操作Mapper 接口
 * </p>
 *
 */
@DS("mysql")
public interface WyLine2dMapper extends BaseMapper<WyLine2d> {

}
