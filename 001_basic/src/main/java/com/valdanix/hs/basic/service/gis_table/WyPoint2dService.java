/*
 * WyPoint2d service contract with generic IService CRUD, tagged @DS("mysql") to select the dynamic
 * datasource named mysql.
 */
package com.valdanix.hs.basic.service.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint2d;

@DS("mysql")
public interface WyPoint2dService extends IService<WyPoint2d> {
}
