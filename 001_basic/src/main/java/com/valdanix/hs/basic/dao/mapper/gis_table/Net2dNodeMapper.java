package com.valdanix.hs.basic.dao.mapper.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2dNode;

/**
 * <p>
 * 2D节点实体 数据库操作Mapper 接口
 * </p>
 *
 */
@DS("mysql")
public interface Net2dNodeMapper extends BaseMapper<Net2dNode> {

}
