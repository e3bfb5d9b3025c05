/*
 * WyPoint3d service contract tagged @DS("mysql") for the datasource named mysql; besides generic
 * IService CRUD it lists point smID values chosen by an integer type selector, wrapped in a
 * Result.
 */
package com.valdanix.hs.basic.service.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint3d;
import com.valdanix.hs.common.api.Result;

import java.util.List;

@DS("mysql")
public interface WyPoint3dService extends IService<WyPoint3d> {

    /**
     * 获取管点smid
     * @param type
     * @return
     */
    Result<List<NameValueDTO>> getPointSmidList(Integer type);
}
