/*
 * CCTV monitoring-record service on the MyBatis-Plus IService for HsCctvMonitorInfo. Around each
 * monitor record it manages child records (flaws, FlawThin records, flaw assessments, wells, YwMix
 * entries, correlation files, branch pipes and reverse records). It handles these through
 * add-or-update calls, paged listing, batch deletion by id lists, and multipart file imports keyed
 * by monitorId. Whole-project import and export of monitor records sit alongside.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.response.BranchPipeDTO;
import com.valdanix.hs.basic.api.dto.response.CctvCorrelationFileDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.CctvMonitorWellDTO;
import com.valdanix.hs.basic.api.dto.response.CctvYwMixDTO;
import com.valdanix.hs.basic.api.dto.response.FlawAssessDetailDTO;
import com.valdanix.hs.basic.api.dto.response.FlawTotalDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorInfo;
import com.valdanix.hs.basic.dao.entity.HsCctvReverse;
import com.valdanix.hs.common.api.Result;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsCctvMonitorInfoService extends IService<HsCctvMonitorInfo> {

    /**
     * dateStart and dateEnd are Long values, so callers pass numeric timestamps rather than date
     * strings alongside the lineName filter.
     */
    Result getAllByPage(Page page, String lineName, Long dateStart, Long dateEnd);

    Result addOrUpdate(HsCctvMonitorInfo monitorInfo);

    Result deleteByIds(List<Integer> ids);

    Result getDetailById(Integer id);

    Result listVideosByMonitorId(Integer id);

    Result judgeSole(Integer id, String type, Long startTime, Long endTime);

    Result addOrUpdateFlaw(CctvFlawDTO cctvFlawDTO);

    Result deleteThin(List<Integer> ids);

    Result deleteLineFlaw(List<Integer> ids);

    Result<CctvFlawDTO> flawDetail(Integer id);

    /**
     * Paged queries take a MyBatis-Plus Page first. They return either a typed IPage inside Result
     * or, for methods such as getAllByPage and reversePage, a raw Result.
     */
    Result<IPage<CctvFlawDTO>> flawPage(Page page, String lineName, Integer type, Integer status);

    Result<FlawTotalDTO> constitutiveTotal(Integer lineId);

    Result<FlawAssessDetailDTO> updateFlawAssess(FlawAssessDetailDTO flawAssessDetailDTO);

    Result<IPage<FlawAssessDetailDTO>> flawAssessPage(Page page, String lineName, Integer direction);

    Result<FlawAssessDetailDTO> flawAssessDetail(Integer id);

    Result<CctvMonitorWellDTO> addOrUpdateWell(CctvMonitorWellDTO cctvMonitorWellDTO);

    Result<IPage<CctvMonitorWellDTO>> wellPage(Page page, String lineName, Boolean type, Integer direction);

    Result deleteWells(List<Integer> ids);

    Result<CctvYwMixDTO> addOrUpdateYwMix(CctvYwMixDTO cctvYwMixDTO);

    /**
     * The Page parameter here and in the later paged calls is named cctvFlawThinDTOPage but is an
     * untyped Page, so it serves YwMix, correlation-file, branch and reverse pages alike.
     */
    Result<IPage<CctvYwMixDTO>> ywMixPage(Page cctvFlawThinDTOPage, Integer monitorId);

    Result deleteYwMix(List<Integer> list);

    Result<IPage<CctvCorrelationFileDTO>> correFilePage(Page cctvFlawThinDTOPage, Integer monitorId);

    Result addCorreFile(CctvCorrelationFileDTO cctvCorrelationFileDTO);

    Result deleteCorres(List<Integer> list);

    Result addBranchPipe(BranchPipeDTO branchPipeDTO);

    Result deleteBranchs(List<Integer> list);

    Result<IPage<BranchPipeDTO>> branchPage(Page cctvFlawThinDTOPage, Integer monitorId);

    Result addOrUpdateReverse(HsCctvReverse reverseDTO);

    Result reversePage(Page cctvFlawThinDTOPage, Integer monitorId);

    Result deleteReverse(List<Integer> list);

    /**
     * These six imports return void and declare no checked exception, so any failure reaching the
     * caller must be an unchecked exception. importProject and importMonitorInfo instead declare
     * ParseException.
     */
    void importReverse(Integer monitorId, MultipartFile file);

    void importBranchPipe(Integer monitorId, MultipartFile file);

    void importYwMix(Integer monitorId, MultipartFile file);

    void importMonitorWell(Integer monitorId, MultipartFile file);

    void importAssess(Integer monitorId, MultipartFile file);

    void importFlaw(Integer monitorId, MultipartFile file);

    Result judgeFlaw(Integer monitorId, String thinNo, Integer direction);

    /**
     * importProject returns the parsed HsCctvMonitorInfo list directly, unlike importMonitorInfo
     * below, which wraps its outcome in Result.
     */
    List<HsCctvMonitorInfo> importProject(MultipartFile file) throws ParseException;

    Result importMonitorInfo(MultipartFile file) throws ParseException;

    /**
     * Takes the servlet response alongside the monitor id list and returns a String rather than a
     * Result.
     */
    String exportMonitorInfo(HttpServletResponse response, List<Integer> monitorId);

    Result<CctvFlawThinDTO> thinInfo(Integer id);

    Result<CctvMonitorWellDTO> wellDetail(Integer id);

    Result flawMap(Integer id);

    Result deleteAssess(List<Integer> list);
}
