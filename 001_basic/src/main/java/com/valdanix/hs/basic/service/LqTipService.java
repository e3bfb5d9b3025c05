/*
 * Adds one list query to the inherited LqTip CRUD, filtered by line code, manhole code and an
 * Integer type.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.LqTipDTO;
import com.valdanix.hs.basic.dao.entity.LqTip;

import java.util.List;

public interface LqTipService extends IService<LqTip> {

    List<LqTipDTO> findList(String lineCode,String manHoleCode,Integer type);
}
