/*
 * Manages rain stations on top of inherited MyBatis-Plus CRUD. It covers paging, batch delete,
 * create-or-update from RainDetailDTO, and detail by id or by code. It also covers workbook
 * export, a template, file import, and checks on code and name. Each check takes an id alongside
 * the value checked.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.RainDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

public interface HsRainStationService extends IService<HsRainStation> {
    Result getAllByPage(Page page, String name, Boolean enabled);

    Result deleteByIds(List<Integer> ids);

    Result addOrUpdate(RainDetailDTO rainDetailDTO);

    Result getDetail(Integer id);

    Workbook exportRain(String name);

    Workbook exportRainTemplate();

    Result importRain(MultipartFile file);

    Result judgeCode(String code, Integer id);

    Result judgeName(String name, Integer id);

    Result<RainDetailDTO> getDetailByCode(String code);
}
