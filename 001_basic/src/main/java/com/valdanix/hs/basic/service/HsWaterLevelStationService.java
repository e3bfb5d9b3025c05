/*
 * Manages water-level stations over the inherited HsWaterLevelStation CRUD. Paging adds an Integer
 * type filter to the name and enabled flag. The rest mirrors the flow-station contract: batch
 * delete, create-or-update from WaterLevelDetailDTO, detail by id or code, and workbook export,
 * template and import. It also has checks on code, name and manhole code, each paired with an id.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.common.api.Result;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

public interface HsWaterLevelStationService extends IService<HsWaterLevelStation> {
    Result getAllByPage(Page page, String name, Boolean enabled, Integer type);

    Result deleteByIds(List<Integer> ids);

    Result addOrUpdate(WaterLevelDetailDTO waterLevelDetailDTO);

    Result getDetail(Integer id);

    Workbook exportWaterLevel(String name);

    Workbook exportWaterLevelTemplate();

    Result importWaterLevel(MultipartFile file);

    Result judgeCode(String code, Integer id);

    Result judgeName(String name, Integer id);

    Result judgeManHole(String manHoleCode, Integer id);

    Result<WaterLevelDetailDTO> getDetailByCode(String code);
}
