/*
 * Net2d service contract with generic IService CRUD, tagged @DS("mysql") to select the datasource
 * named mysql.
 */
package com.valdanix.hs.basic.service.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2d;

@DS("mysql")
public interface Net2dService extends IService<Net2d> {
}
