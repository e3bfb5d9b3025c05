/*
 * WyLine3d service contract tagged @DS("mysql") for the dynamic datasource named mysql; besides
 * generic IService CRUD it lists the smID values of lines of one net type, wrapped in a Result.
 */
package com.valdanix.hs.basic.service.gis_table;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine3d;
import com.valdanix.hs.common.api.Result;

import java.util.List;

@DS("mysql")
public interface WyLine3dService extends IService<WyLine3d> {

    /**
     * 获取管线smid
     * @param netType
     * @return
     */
    Result<List<NameValueDTO>> getLineSmidList(String netType);
}
