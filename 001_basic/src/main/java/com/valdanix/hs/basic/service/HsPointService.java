/*
 * Declares the point service: generic MyBatis-Plus CRUD over HsPoint plus create-or-update, detail
 * lookup, filtered paging, workbook import and export, a code check, an app page filtered by line
 * code, manhole curve data and coordinate updates.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.PointUpdateDTO;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

public interface HsPointService extends IService<HsPoint> {
    Result addOrUpdate(HsPointDetailDTO hsPointDetailDTO);

    Result detail(Integer id);

    Result deleteByIds(List<Integer> ids);

    Result getAllByPage(Page page, String name, String code, String type, String status, String areaCode);

    Workbook exportPoint(String name, String code);

    Workbook exportPointTemplate();

    Result importPoint(MultipartFile file);

    /**
     * This overloads detail by parameter type, so an Integer argument selects the id variant and a
     * String selects this one. A bare null argument would not compile as ambiguous.
     */
    Result detail(String code);

    Result judgeCode(String code, Integer id);

    Result<IPage<HsPoint>> appPointPage(Page page, String lineCode, String type, String name);

    Result<CureDTO> appManHoleCure(String code);

    Result syn();

    /**
     * This takes an array rather than a List, unlike the batch delete methods in these services.
     */
    Result updateXY(PointUpdateDTO[] scadas);

    CureDTO pointDataDatil(String code, LocalDateTime startTime, LocalDateTime endTime);
}
