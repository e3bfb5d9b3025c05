/*
 * Net2dNode service contract with generic IService CRUD, tagged @DS("mysql") to select the dynamic
 * datasource named mysql.
 */
package com.valdanix.hs.basic.service.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2dNode;

@DS("mysql")
public interface Net2dNodeService extends IService<Net2dNode> {
}
