/*
 * Manages flow stations over the inherited HsWaterFlowStation CRUD. It covers paging, batch
 * delete, create-or-update from WaterFlowDetailDTO, and detail by id or by code. It also covers
 * workbook import, export and template. Four check methods each pair a value with an id: code,
 * name, manhole code and link code. The water-level stations offer the same checks except the link
 * check.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.WaterFlowDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

public interface HsWaterFlowStationService extends IService<HsWaterFlowStation> {
    Result getAllByPage(Page page, String name, Boolean enabled);

    Result deleteByIds(List<Integer> ids);

    Result addOrUpdate(WaterFlowDetailDTO waterFlowDetailDTO);

    Result getDetail(Integer id);

    Result importWaterFlow(MultipartFile file);

    Workbook exportWaterFlowTemplate();

    Workbook exportWaterFlow(String name);

    Result judgeCode(String code, Integer id);

    Result judgeName(String name, Integer id);

    Result judgeManHole(String manHoleCode, Integer id);

    Result judgeLine(String linkCode, Integer id);

    Result<WaterFlowDetailDTO> getDetailByCode(String code);
}
