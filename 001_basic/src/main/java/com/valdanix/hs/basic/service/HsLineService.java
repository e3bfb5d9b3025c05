/*
 * Declares the line service: generic MyBatis-Plus CRUD over HsLine plus create-or-update, lookup
 * by id or by code, filtered paging, workbook export and template, file import, a code check, and
 * code-keyed queries for events, inspection records, joined and surface views and flow data. Most
 * methods wrap their outcome in Result. The export methods return a POI Workbook instead. Event,
 * inspection and some view queries return their DTOs directly.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.AppLineRequestDTO;
import com.valdanix.hs.basic.api.dto.response.AppLineDTO;
import com.valdanix.hs.basic.api.dto.response.ConcatDTO;
import com.valdanix.hs.basic.api.dto.response.FlowCureDTO;
import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LineDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.SurfaceDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.multipart.MultipartFile;

public interface HsLineService extends IService<HsLine> {
    Result addOrUpdate(HsLineDetailDTO hsLineDetailDTO);

    Result detail(Integer id);

    List<EventDTO> getEvent(String code);

    List<TaskExecutorRecordDTO> getInspect(String code);

    Result deleteByIds(List<Integer> ids);

    Result getAllByPage(Page page, String name, String code, String type, String status, String area, String keyword);

    Workbook exportLine(String name, String code, String status, String areaCode);

    Workbook exportLineTemplate();

    Result importLine(MultipartFile file);

    Result<HsLineDetailDTO> detailByCode(String code);

    Result judgeCode(String code, Integer id);

    Result<LineDetailDTO> detailByCodeNew(String code);

    Result<IPage<AppLineDTO>> appLinePage(AppLineRequestDTO requestDTO);

    ConcatDTO concat(String code, String code2);

    SurfaceDTO surface(String code);

    /**
     * Both time bounds here are LocalDateTime values, unlike the Long issue-time bounds used by
     * the real-data services.
     */
    FlowCureDTO lineDataDetail(String code, LocalDateTime startTime, LocalDateTime endTime);
    List<LineDTO> interSurface(List<String> codes);
}
