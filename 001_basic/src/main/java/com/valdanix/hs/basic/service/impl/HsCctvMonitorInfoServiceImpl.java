/*
 * Keeps CCTV pipe inspection records (the monitor info table) and every record that hangs off one:
 * flaws with their per-defect thins, defect assessments, inspection-well checks, rain and sewage
 * mix entries, branch pipes, reverse entries and linked files. Each child kind can be edited one
 * row at a time, listed through a mapper query or imported from an Excel sheet by easypoi. Imports
 * run through one dispose method per sheet, which maps rows to entities, ties each row to the
 * parent's id and end time, resolves the surveyed pipe code against HsLine and registers file
 * paths as HsFile rows under the configured URL. Assessments also push a worst-level value onto
 * the matching WyLine2d row, and well checks set a flag on WyPoint2d. A monitor info row must
 * exist first, because the child dispose methods read its end time by id. Export turns one record
 * back into an eight-sheet .xls file whose sheet order matches the sheet indexes the full import
 * reads.
 */
package com.valdanix.hs.basic.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.request.CctvBranchPipeImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFileImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFlawAssessImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFlawThinImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvMonitorInfoImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvMonitorWellImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvReverseImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvYwImportDTO;
import com.valdanix.hs.basic.api.dto.response.BranchPipeDTO;
import com.valdanix.hs.basic.api.dto.response.CctvCorrelationFileDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.CctvInfoDetailDTO;
import com.valdanix.hs.basic.api.dto.response.CctvMonitorWellDTO;
import com.valdanix.hs.basic.api.dto.response.CctvReverseDTO;
import com.valdanix.hs.basic.api.dto.response.CctvYwMixDTO;
import com.valdanix.hs.basic.api.dto.response.FlawAssessDetailDTO;
import com.valdanix.hs.basic.api.dto.response.FlawMapDTO;
import com.valdanix.hs.basic.api.dto.response.FlawToDTO;
import com.valdanix.hs.basic.api.dto.response.FlawTotalDTO;
import com.valdanix.hs.basic.api.dto.response.GpsDTO;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvBranchPipe;
import com.valdanix.hs.basic.dao.entity.HsCctvCorrelationFile;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawAssess;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorInfo;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorWell;
import com.valdanix.hs.basic.dao.entity.HsCctvReverse;
import com.valdanix.hs.basic.dao.entity.HsCctvYwMix;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine2d;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint2d;
import com.valdanix.hs.basic.dao.mapper.HsCctvBranchPipeMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvCorrelationFileMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawAssessMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawThinMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvMonitorInfoMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvMonitorWellMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvReverseMapper;
import com.valdanix.hs.basic.dao.mapper.HsCctvYwMixMapper;
import com.valdanix.hs.basic.service.HsCctvBranchPipeService;
import com.valdanix.hs.basic.service.HsCctvCorrelationFileService;
import com.valdanix.hs.basic.service.HsCctvFlawAssessService;
import com.valdanix.hs.basic.service.HsCctvFlawService;
import com.valdanix.hs.basic.service.HsCctvFlawThinService;
import com.valdanix.hs.basic.service.HsCctvMonitorInfoService;
import com.valdanix.hs.basic.service.HsCctvMonitorWellService;
import com.valdanix.hs.basic.service.HsCctvReverseService;
import com.valdanix.hs.basic.service.HsCctvVideosService;
import com.valdanix.hs.basic.service.HsCctvYwMixService;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.gis_table.WyLine2dService;
import com.valdanix.hs.basic.service.gis_table.WyPoint2dService;
import com.valdanix.hs.basic.util.LonLatUtil;
import com.valdanix.hs.basic.util.PoiUtils;
import com.valdanix.hs.basic.util.RomaUtil;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.PageHelper;
import com.valdanix.hs.common.utils.TimeUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Extends the MyBatis-Plus ServiceImpl over the monitor info mapper, so the bare page, getOne,
 * getById, saveOrUpdate and removeByIds calls in this class act on the monitor info table. Every
 * child table is reached through an injected service or mapper.
 */
@Service
public class HsCctvMonitorInfoServiceImpl extends ServiceImpl<HsCctvMonitorInfoMapper, HsCctvMonitorInfo> implements HsCctvMonitorInfoService {
    private static final Logger log = LoggerFactory.getLogger(HsCctvMonitorInfoServiceImpl.class);

    /**
     * Base URL put in front of every path that disposeFile turns into an HsFile address, joined
     * with a single "/". It is read from the tyycctv.url property when Spring creates the bean.
     */
    @Value("${tyycctv.url}")
    private String tyyCctvUrl;

    @Resource
    private HsCctvVideosService hsCctvVideosService;

    @Resource
    private HsFileService hsFileService;

    @Resource
    private HsCctvFlawService hsCctvFlawService;

    /**
     * The flaw mapper is used for the custom flaws query that flawPage pages in memory. Plain CRUD
     * on flaws goes through hsCctvFlawService.
     */
    @Resource
    private HsCctvFlawMapper hsCctvFlawMapper;

    @Resource
    private HsCctvFlawThinService hsCctvFlawThinService;

    /**
     * Used for selectById in thinInfo and for the joined export query getCctvThinImportDTO. Other
     * thin access goes through the service.
     */
    @Resource
    private HsCctvFlawThinMapper hsCctvFlawThinMapper;

    @Resource
    private HsLineService hsLineService;

    @Resource
    private HsPointService hsPointService;

    @Resource
    private HsCctvFlawAssessService hsCctvFlawAssessService;

    /**
     * Holds the custom assessment queries: the paged list, the detail view, the export list and
     * getLastButOne, which drives the line colour level in disposeAssessColor.
     */
    @Resource
    private HsCctvFlawAssessMapper hsCctvFlawAssessMapper;

    @Resource
    private HsCctvMonitorWellService hsCctvMonitorWellService;

    /**
     * Supplies wellPage for the paged view and wellList for the export sheet.
     */
    @Resource
    private HsCctvMonitorWellMapper hsCctvMonitorWellMapper;

    @Resource
    private HsCctvYwMixService hsCctvYwMixService;

    /**
     * Supplies ywMixPage for the paged view and ywMixList for the export sheet.
     */
    @Resource
    private HsCctvYwMixMapper hsCctvYwMixMapper;

    @Resource
    private HsCctvCorrelationFileService hsCctvCorrelationFileService;

    /**
     * Only used for the paged listing of linked files. Inserts and deletes go through
     * hsCctvCorrelationFileService.
     */
    @Resource
    private HsCctvCorrelationFileMapper hsCctvCorrelationFileMapper;

    @Resource
    private HsCctvBranchPipeService hsCctvBranchPipeService;

    /**
     * Supplies branchPage for the paged view and branchList for the export sheet.
     */
    @Resource
    private HsCctvBranchPipeMapper hsCctvBranchPipeMapper;

    @Resource
    private HsCctvReverseService hsCctvReverseService;

    /**
     * Only used for the paged reverse listing. Writes go through hsCctvReverseService.
     */
    @Resource
    private HsCctvReverseMapper hsCctvReverseMapper;

    /**
     * GIS line table. disposeAssessColor writes cctvAssessLevel here, keyed by line code.
     */
    @Resource
    private WyLine2dService wyLine2dService;

    /**
     * GIS point table. Saving or importing a well check sets isCheck to 1 on the point whose code
     * matches the well's pointCode.
     */
    @Resource
    private WyPoint2dService wyPoint2dService;

    /**
     * Pages monitor info rows newest start time first and turns each row into a detail DTO with
     * three counts: construction-type thins, functional-type thins and flaws that carry a video.
     * Every record on the page costs one flaw query, plus one thin query when it has flaws.
     */
    @Override
    public Result getAllByPage(Page page, String code, Long startTime, Long endTime) {
        LambdaQueryWrapper<HsCctvMonitorInfo> wrapper=new LambdaQueryWrapper<>();
        wrapper.orderByDesc(HsCctvMonitorInfo::getMonitorStartTime);
        // One keyword is matched with LIKE against code, department and project name. Putting the
        // three ORs inside and(...) keeps them in one bracket, so the date range added below still
        // applies to every match.
        if(StrUtil.isNotBlank(code)){
            wrapper.and(e->e.like(HsCctvMonitorInfo::getCode,code)
                    .or().like(HsCctvMonitorInfo::getMonitorDepartment,code).or()
                    .like(HsCctvMonitorInfo::getProjectName,code));
        }
        // The date filter needs both bounds; with only one of them, no date filter is applied. It
        // tests the monitor end time, not the start time.
        if(null!=startTime&&null!=endTime){
            // The start is rounded down to the start of its day and the end rounded up to the end
            // of its day. A range whose two timestamps fall on the same day therefore covers that
            // whole day.
            LocalDateTime ss=TimeUtils.getTimestampOfDateTime(TimeUtils.getStartTime(startTime, TimeUtils.TimeEnum.DAY));
            LocalDateTime ee=TimeUtils.getTimestampOfDateTime(TimeUtils.getEndTime(endTime, TimeUtils.TimeEnum.DAY));
            wrapper.between(HsCctvMonitorInfo::getMonitorEndTime,ss,ee);
        }
        IPage<HsCctvMonitorInfo> infoIPage=this.page(page,wrapper);
        IPage<CctvInfoDetailDTO> respage=new Page();
        List<CctvInfoDetailDTO> res=new ArrayList<>();
        for (HsCctvMonitorInfo info:infoIPage.getRecords()){
            CctvInfoDetailDTO dto=new CctvInfoDetailDTO();
            BeanUtils.copyProperties(info,dto);
            // Zero defaults make a record with no flaws report 0 rather than null. The counts
            // below only overwrite these when thins or video flaws exist.
            dto.setConstructionCount(0);
            dto.setFunctionCount(0);
            dto.setVideoCount(0);
            List<HsCctvFlaw> flaws=hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>()
                    .eq(HsCctvFlaw::getInfoId,info.getId()));
            List<Integer> fids=flaws.stream().map(e->e.getId()).collect(Collectors.toList());
            // With no flaws there are no thins to look up, and the construction and function
            // counts keep their zero defaults.
            if(CollUtil.isNotEmpty(fids)){
                List<HsCctvFlawThin> thins=hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>()
                        .in(HsCctvFlawThin::getFlawId,fids));
                // Construction count: thins whose code is one of the ten structural codes, AJ
                // through TL. Blank codes are dropped first so equals is never called on null. For
                // thins coded AJ, AJ, CJ and ZC the result is construction 2 and function 1; ZC
                // falls in neither group.
                List<HsCctvFlawThin> thins1=thins.stream().filter(e->StrUtil.isNotBlank(e.getThinCode()))
                        .filter(e->e.getThinCode().equals(FlawThinNameEnum.AJ.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.BX.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.CK.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.CR.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.FS.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.PL.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.QF.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.SL.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.TJ.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.TL.getName())).collect(Collectors.toList());
                dto.setConstructionCount(thins1.size());
                // Function count: thins whose code is one of the six functional codes CJ, CQ, FZ,
                // JG, SG and ZW. This is the same set that constitutiveTotal reports after its
                // functional-defect marker.
                List<HsCctvFlawThin> thins2=thins.stream().filter(e->StrUtil.isNotBlank(e.getThinCode()))
                        .filter(e->e.getThinCode().equals(FlawThinNameEnum.CJ.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.CQ.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.FZ.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.JG.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.SG.getName())||
                                e.getThinCode().equals(FlawThinNameEnum.ZW.getName())).collect(Collectors.toList());
                dto.setFunctionCount(thins2.size());
            }
            // Counts flaws that have a video id, so two flaws pointing at the same video count
            // twice.
            List<HsCctvFlaw> flaws1=flaws.stream().filter(e->null!=e.getVideoId()).collect(Collectors.toList());
            dto.setVideoCount(flaws1.size());
            res.add(dto);
        }
        // Copying the source page first carries over current and size. Total, page count and the
        // DTO records are then set explicitly on top.
        BeanUtils.copyProperties(infoIPage,respage);
        respage.setPages(infoIPage.getPages());
        respage.setTotal(infoIPage.getTotal());
        respage.setRecords(res);
        return Result.success(respage);
    }

    /**
     * Inserts or updates a monitor info row after making sure no other row has the same code with
     * exactly the same start and end time. On a clash it returns a failed Result and writes
     * nothing.
     */
    @Override
    public Result addOrUpdate(HsCctvMonitorInfo info) {
        LocalDateTime ss=info.getMonitorStartTime();
        LocalDateTime ee=info.getMonitorEndTime();
        Boolean flag=false;
        // Passing false to getOne makes MyBatis-Plus return the first match instead of throwing
        // when several rows already share the key.
        HsCctvMonitorInfo count=this.getOne(new LambdaQueryWrapper<HsCctvMonitorInfo>()
                .eq(HsCctvMonitorInfo::getCode,info.getCode())
                .eq(HsCctvMonitorInfo::getMonitorStartTime,ss)
                .eq(HsCctvMonitorInfo::getMonitorEndTime,ee),false);
        // On update, a match is only a clash when it is a different row. Editing row 5 while the
        // match is row 5 passes, but a match on row 7 is rejected. On insert, any match is a
        // clash.
        if(null!=info.getId()){
            if(null!=count&&!count.getId().equals(info.getId())){
                flag=true;
            }
        }else {
            if(null!=count){
                flag=true;
            }
        }
        if(flag){
            return Result.fail("编号与时间重复");
        }
        // MyBatis-Plus saveOrUpdate inserts when the id is null or not found, and updates
        // otherwise. The generated id is written back into info, which is returned.
        this.saveOrUpdate(info);
        return Result.success(info);
    }

    /**
     * Removes each monitor record together with all of its child rows, then the monitor rows
     * themselves. Child tables are cleared per id in the order flaws and thins, assessments,
     * wells, mix, branch pipes, reverses, linked files.
     */
    @Override
    public Result deleteByIds(List<Integer> ids) {
        for (Integer monitorId:ids){
            //删除缺陷
            List<HsCctvFlaw> flaws=hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getInfoId,monitorId));
            // Thins are found through their flaws' ids, so the flaw ids are collected before
            // either delete runs. A record without flaws skips both deletes.
            if(CollUtil.isNotEmpty(flaws)){
                List<Integer> fids=flaws.stream().map(e->e.getId()).collect(Collectors.toList());
                hsCctvFlawService.removeByIds(fids);
                hsCctvFlawThinService.remove(new LambdaQueryWrapper<HsCctvFlawThin>().in(HsCctvFlawThin::getFlawId,fids));
            }
            //删除缺陷评估
            hsCctvFlawAssessService.remove(new LambdaQueryWrapper<HsCctvFlawAssess>()
                    .in(HsCctvFlawAssess::getInfoId,monitorId));
            //删除检查井排查情况
            hsCctvMonitorWellService.remove(new LambdaQueryWrapper<HsCctvMonitorWell>()
                    .eq(HsCctvMonitorWell::getInfoId,monitorId));
            //删除雨污水混接
            hsCctvYwMixService.remove(new LambdaQueryWrapper<HsCctvYwMix>()
                    .eq(HsCctvYwMix::getInfoId,monitorId));
            //删除支管排查
            hsCctvBranchPipeService.remove(new LambdaQueryWrapper<HsCctvBranchPipe>()
                    .eq(HsCctvBranchPipe::getInfoId,monitorId));
            //删除倒虹管
            hsCctvReverseService.remove(new LambdaQueryWrapper<HsCctvReverse>()
                    .eq(HsCctvReverse::getInfoId,monitorId));
            //删除相关文件
            hsCctvCorrelationFileService.remove(new LambdaQueryWrapper<HsCctvCorrelationFile>()
                    .eq(HsCctvCorrelationFile::getInfoId,monitorId));
        }
        // Parent rows go last, after every child table for every id has been cleared. Only the
        // link rows for files are removed; the HsFile rows they point to stay.
        this.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Copies the stored monitor row into the detail DTO. Unlike getAllByPage, no flaw or video
     * counts are filled in.
     */
    @Override
    public Result getDetailById(Integer id) {
        HsCctvMonitorInfo monitorInfo=this.getById(id);
        CctvInfoDetailDTO detailDTO=new CctvInfoDetailDTO();
        BeanUtils.copyProperties(monitorInfo,detailDTO);
        return Result.success(detailDTO);
    }

    @Override
    public Result listVideosByMonitorId(Integer monitorId) {
        List<HsFileDTO> res=new ArrayList<>();
        List<HsCctvFlaw> flaws=hsCctvFlawService
                .list(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getInfoId,monitorId));
        List<Integer> vids=flaws.stream().filter(e->null!=e.getVideoId()).map(e->e.getVideoId()).collect(Collectors.toList());
        if(CollUtil.isNotEmpty(vids)){
            // listByIds runs one IN query, so a video shared by several flaws comes back once.
            List<HsFile> files=(List<HsFile>)hsFileService.listByIds(vids);
            for (HsFile file:files){
                HsFileDTO dto=new HsFileDTO();
                BeanUtils.copyProperties(file,dto);
                res.add(dto);
            }
        }
        return Result.success(res);
    }

    /**
     * Reports whether a code and time pair is already taken, using the same clash rule as
     * addOrUpdate. The result is true when taken. Times come in as epoch values and are converted
     * without rounding to day bounds, so they must match the stored times exactly.
     */
    @Override
    public Result judgeSole(Integer id, String code, Long startTime, Long endTime) {
        LocalDateTime ss=TimeUtils.getTimestampOfDateTime(startTime);
        LocalDateTime ee=TimeUtils.getTimestampOfDateTime(endTime);
        Boolean flag=false;
        HsCctvMonitorInfo count=this.getOne(new LambdaQueryWrapper<HsCctvMonitorInfo>()
                .eq(HsCctvMonitorInfo::getCode,code)
                .eq(HsCctvMonitorInfo::getMonitorStartTime,ss)
                .eq(HsCctvMonitorInfo::getMonitorEndTime,ee),false);
        if(null!=id){
            if(null!=count&&!count.getId().equals(id)){
                flag=true;
            }
        }else {
            if(null!=count){
                flag=true;
            }
        }
        return Result.success(flag);
    }

    /**
     * Saves one flaw of a monitor record and all the thins sent with it. The flaw is linked to a
     * known pipe line, and a map position is worked out for each thin from its distance along that
     * line.
     */
    @Override
    public Result addOrUpdateFlaw(CctvFlawDTO flawDTO) {
        HsCctvMonitorInfo info=this.getById(flawDTO.getInfoId());
        HsCctvFlaw flaw=new HsCctvFlaw();
        BeanUtils.copyProperties(flawDTO,flaw);
        // The flaw takes the end time of its parent record. getById on the info id is expected to
        // find the record.
        flaw.setMonitorEndTime(info.getMonitorEndTime());
        //重新计算管道编号
        String lineCode=null;
        // A blank CCTV code leaves lineCode null. The stored flaw then has no line, and no
        // positions are computed for its thins.
        if(StrUtil.isNotBlank(flawDTO.getCctvLineCode())){
            String cctvCode=flawDTO.getCctvLineCode();
            HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,cctvCode));
            if(null!=line){
                lineCode=cctvCode;
            }else if(cctvCode.contains("_")){
                // A CCTV code that is not itself a line code is retried with its two parts swapped
                // around the first "_". "A_B" is looked up as "B_A", and "A_B_C" as "B_C_A". A
                // code without "_" is not retried. If neither
                // form matches, lineCode stays null.
                String ss=cctvCode.substring(0,cctvCode.indexOf("_"));
                String ee=cctvCode.substring(cctvCode.indexOf("_")+1,cctvCode.length());
                HsLine line1=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,ee+"_"+ss));
                if(null!=line1){
                    lineCode=line1.getCode();
                }
            }
        }
        // The resolved value replaces any line code the DTO carried, so the stored lineCode is
        // always either a code found in HsLine or null.
        flaw.setLineCode(lineCode);
        // The flaw is saved first so that its generated id is available as the flawId of every
        // thin below.
        hsCctvFlawService.saveOrUpdate(flaw);
        // Reloads the line by its resolved code to reach its start and end points. A missing line
        // or point leaves the thins with whatever X and Y the DTO carried.
        HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,flaw.getLineCode()));
        HsPoint start=null;
        HsPoint end=null;
        if(null!=line){
            start=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getStartPoint()));
            end=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getEndPoint()));
        }
        List<CctvFlawThinDTO> thinDTOS=flawDTO.getThins();
        List<HsCctvFlawThin> thins=new ArrayList<>();
        for (CctvFlawThinDTO thinDto:thinDTOS){
            HsCctvFlawThin thin=new HsCctvFlawThin();
            BeanUtils.copyProperties(thinDto,thin);
            thin.setFlawId(flaw.getId());
            // A position is computed only when both end points exist and the thin has a distance.
            if(null!=start&&null!=end&&null!=thinDto.getThinDistance()){
                //计算经纬度
                GpsDTO gpsDTO=new GpsDTO();
                // When the CCTV code matched the line directly, the distance is taken from the
                // line's start point toward its end. When only the swapped form matched, the
                // survey ran the other way, so end and start change places. For example, CCTV code
                // "A_B" stored as line "B_A" is measured from the line's end point.
                if(flaw.getLineCode().equals(flaw.getCctvLineCode())){
                    //正向算
                    gpsDTO=LonLatUtil.getGpsByAngle(Double.valueOf(start.getX()),Double.valueOf(start.getY()),
                            Double.valueOf(end.getX()),Double.valueOf(end.getY()),Double.valueOf(thinDto.getThinDistance()));
                }else {
                    gpsDTO=LonLatUtil.getGpsByAngle(Double.valueOf(end.getX()),Double.valueOf(end.getY()),
                            Double.valueOf(start.getX()),Double.valueOf(start.getY()),Double.valueOf(thinDto.getThinDistance()));
                }
                // Longitude and latitude are stored as strings by concatenating them with an empty
                // string.
                thin.setX(gpsDTO.getLon()+"");
                thin.setY(gpsDTO.getLat()+"");
            }
            thins.add(thin);
        }
        // Batch save updates thins that carry an id and inserts the rest. Thins left out of the
        // DTO list are not deleted here; deleteThin handles that.
        if(CollUtil.isNotEmpty(thins)){
            hsCctvFlawThinService.saveOrUpdateBatch(thins);
        }
        flawDTO.setId(flaw.getId());
        return Result.success(flawDTO);
    }

    /**
     * Deletes thins one id at a time. Their parent flaws are left alone.
     */
    @Override
    public Result deleteThin(List<Integer> ids) {
        for (Integer id:ids){
            hsCctvFlawThinService.removeById(id);
        }
        return Result.success("成功");
    }

    /**
     * Deletes each flaw with its thins. The thins are removed first, through their flawId, then
     * the flaw row.
     */
    @Override
    public Result deleteLineFlaw(List<Integer> ids) {
        for (Integer id:ids){
            hsCctvFlawThinService.remove(new LambdaQueryWrapper<HsCctvFlawThin>().eq(HsCctvFlawThin::getFlawId,id));
            hsCctvFlawService.removeById(id);
        }
        return Result.success("成功");
    }

    /**
     * Builds the flaw view: the flaw's own fields, its video's name and address when the video row
     * exists, and every thin with the name and address of its picture file.
     */
    @Override
    public Result<CctvFlawDTO> flawDetail(Integer id) {
        CctvFlawDTO res=new CctvFlawDTO();
        HsCctvFlaw flaw=hsCctvFlawService.getById(id);
        BeanUtils.copyProperties(flaw,res);
        if(null!=flaw.getVideoId()){
            HsFile file=hsFileService.getById(flaw.getVideoId());
            if(null!=file){
                res.setVideoName(file.getFileName());
                res.setVideoPath(file.getAddress());
            }
        }
        List<CctvFlawThinDTO> dtos=new ArrayList<>();
        List<HsCctvFlawThin> thins=hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().eq(HsCctvFlawThin::getFlawId,flaw.getId()));
        if(CollUtil.isNotEmpty(thins)){
            for (HsCctvFlawThin thin:thins){
                CctvFlawThinDTO dto=new CctvFlawThinDTO();
                BeanUtils.copyProperties(thin,dto);
                if(null!=thin.getFileId()){
                    HsFile file=hsFileService.getById(thin.getFileId());
                    dto.setFileName(file.getFileName());
                    dto.setFilePath(file.getAddress());
                }
                dtos.add(dto);
            }
        }
        res.setThins(dtos);
        return Result.success(res);
    }

    /**
     * Filters and pages in memory. All flaws for the info and line code are loaded from the
     * mapper, counted, filtered by flawType, and then sliced with PageHelper. flawCount counts
     * thins with a non-null code other than ZC (正常).
     */
    @Override
    public Result<IPage<CctvFlawDTO>> flawPage(Page page, String lineCode, Integer flawType,Integer infoId) {
        // The mapper returns every flaw of the record and line code. All filtering and slicing
        // below happen in memory, so the cost grows with the full flaw count, not with the page
        // size.
        List<CctvFlawDTO> flaws=hsCctvFlawMapper.flaws(infoId,lineCode);
        List<Integer> ids=flaws.stream().map(e->e.getId()).collect(Collectors.toList());
        if(CollUtil.isNotEmpty(ids)){
            List<HsCctvFlawThin> thins=hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().in(HsCctvFlawThin::getFlawId,ids));
            // Only real defects are grouped by flaw id. Thins with a null code or the ZC code are
            // left out, so a flaw holding only ZC thins gets a count of 0.
            Map<Integer,List<HsCctvFlawThin>> thinMap=thins.stream().filter(e->null!=e.getThinCode()&&!e.getThinCode().equals(FlawThinNameEnum.ZC.getName()))
                    .collect(Collectors.groupingBy(e->e.getFlawId()));
            for (CctvFlawDTO re:flaws){
                if(thinMap.containsKey(re.getId())){
                    List<HsCctvFlawThin> th=thinMap.get(re.getId());
                    re.setFlawCount(th.size());
                }else {
                    re.setFlawCount(0);
                }
            }
        }
        // flawType 1 keeps flaws with at least one defect, 2 keeps flaws with none, and any other
        // value or null keeps all of them.
        if(null!=flawType){
            if(flawType==1){
                flaws=flaws.stream().filter(e->e.getFlawCount()>0).collect(Collectors.toList());
            }else if(flawType==2){
                flaws=flaws.stream().filter(e->e.getFlawCount()==0).collect(Collectors.toList());
            }
        }
        //内存分页
        IPage<CctvFlawDTO> page1=new Page();
        // Total is the size after filtering, so page numbers refer to the filtered list.
        page1.setTotal(flaws.size());
        page1.setCurrent(page.getCurrent());
        page1.setSize(page.getSize());
        List<CctvFlawDTO> records= PageHelper.getPageList(flaws,page.getCurrent(),page.getSize());
        page1.setRecords(records);
        // The page count is rounded up by hand. With 23 flaws and size 10, the remainder 3 gives
        // 23/10+1 = 3 pages; with 20 flaws the remainder is 0 and the count is 2.
        int yu=(int)(flaws.size()%page.getSize());
        if(yu>0){
            page1.setPages(flaws.size()/page.getSize()+1);
        }else {
            page1.setPages(flaws.size()/page.getSize());
        }
        return Result.success(page1);
    }

    /**
     * Counts the thins of one monitor record by defect code and level. Thins without a level or
     * without a code are dropped before grouping.
     * AJ, CR, FS and FZ report levels 1–3, TL reports 1–2, and every other
     * code reports 1–4; levels outside a code's range are not counted. A code with no thins gets
     * zero for each level it reports.
     */
    @Override
    public Result<FlawTotalDTO> constitutiveTotal(Integer infoId) {
        // The DTO holds one FlawToDTO per defect code, and each block below fills exactly one of
        // them.
        FlawTotalDTO dto=new FlawTotalDTO();
        List<HsCctvFlaw> flaws=hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getInfoId,infoId));
        // Starts as an empty map so that a record with no flaws still runs through every block
        // below and reports zeros.
        Map<String,List<HsCctvFlawThin>> thinMap=new HashMap<>();
        if(CollUtil.isNotEmpty(flaws)){
            List<Integer> fids=flaws.stream().map(e->e.getId()).collect(Collectors.toList());
            List<HsCctvFlawThin> thins=hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().in(HsCctvFlawThin::getFlawId,fids));
            // Thins are grouped by code once, after rows with a null code or level are dropped.
            // Each block then only groups its own code's list by level.
            thinMap=thins.stream().filter(e->null!=e.getThinLevel()&&null!=e.getThinCode())
                    .collect(Collectors.groupingBy(e->e.getThinCode()));
        }
        // Each FlawToDTO is attached to the result before it is filled, and the setters afterwards
        // change the attached object. For example, AJ thins at levels 1, 1, 3 and 4 give one=2,
        // two=0, three=1, and level 4 is dropped because this block never calls setFour.
        FlawToDTO dto1=new FlawToDTO();
        dto.setAJ(dto1);
        if(thinMap.containsKey(FlawThinNameEnum.AJ.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.AJ.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto1.setOne(cmap.get(1).size());
            }else {
                dto1.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto1.setTwo(cmap.get(2).size());
            }else {
                dto1.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto1.setThree(cmap.get(3).size());
            }else {
                dto1.setThree(0);
            }
        }else {
            dto1.setOne(0);
            dto1.setTwo(0);
            dto1.setThree(0);
        }
        // First four-level block. It reads keys 1 to 4 of the level map, and a level absent from
        // the map becomes 0. The same shape repeats for CK, PL, QF, SL, TJ and for the functional
        // codes CJ, CQ, JG, SG and ZW.
        FlawToDTO dto2=new FlawToDTO();
        dto.setBX(dto2);
        if(thinMap.containsKey(FlawThinNameEnum.BX.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.BX.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto2.setOne(cmap.get(1).size());
            }else {
                dto2.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto2.setTwo(cmap.get(2).size());
            }else {
                dto2.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto2.setThree(cmap.get(3).size());
            }else {
                dto2.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto2.setFour(cmap.get(4).size());
            }else {
                dto2.setFour(0);
            }
        }else {
            dto2.setOne(0);
            dto2.setTwo(0);
            dto2.setThree(0);
            dto2.setFour(0);
        }
        FlawToDTO dto3=new FlawToDTO();
        dto.setCK(dto3);
        if(thinMap.containsKey(FlawThinNameEnum.CK.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.CK.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto3.setOne(cmap.get(1).size());
            }else {
                dto3.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto3.setTwo(cmap.get(2).size());
            }else {
                dto3.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto3.setThree(cmap.get(3).size());
            }else {
                dto3.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto3.setFour(cmap.get(4).size());
            }else {
                dto3.setFour(0);
            }
        }else {
            dto3.setOne(0);
            dto3.setTwo(0);
            dto3.setThree(0);
            dto3.setFour(0);
        }
        FlawToDTO dto4=new FlawToDTO();
        dto.setCR(dto4);
        // Three-level block like AJ. CR thins at level 4 or above appear in no field.
        if(thinMap.containsKey(FlawThinNameEnum.CR.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.CR.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto4.setOne(cmap.get(1).size());
            }else {
                dto4.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto4.setTwo(cmap.get(2).size());
            }else {
                dto4.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto4.setThree(cmap.get(3).size());
            }else {
                dto4.setThree(0);
            }
        }else {
            dto4.setOne(0);
            dto4.setTwo(0);
            dto4.setThree(0);
        }
        FlawToDTO dto5=new FlawToDTO();
        dto.setFS(dto5);
        if(thinMap.containsKey(FlawThinNameEnum.FS.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.FS.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto5.setOne(cmap.get(1).size());
            }else {
                dto5.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto5.setTwo(cmap.get(2).size());
            }else {
                dto5.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto5.setThree(cmap.get(3).size());
            }else {
                dto5.setThree(0);
            }
        }else {
            dto5.setOne(0);
            dto5.setTwo(0);
            dto5.setThree(0);
        }
        FlawToDTO dto6=new FlawToDTO();
        dto.setPL(dto6);
        if(thinMap.containsKey(FlawThinNameEnum.PL.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.PL.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto6.setOne(cmap.get(1).size());
            }else {
                dto6.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto6.setTwo(cmap.get(2).size());
            }else {
                dto6.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto6.setThree(cmap.get(3).size());
            }else {
                dto6.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto6.setFour(cmap.get(4).size());
            }else {
                dto6.setFour(0);
            }
        }else {
            dto6.setOne(0);
            dto6.setTwo(0);
            dto6.setThree(0);
            dto6.setFour(0);
        }
        FlawToDTO dto7=new FlawToDTO();
        dto.setQF(dto7);
        if(thinMap.containsKey(FlawThinNameEnum.QF.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.QF.getName());
            // The extra null-level filter here keeps rows already kept by the first grouping, so
            // QF counts come out the same way as the other four-level codes.
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().filter(e->null!=e.getThinLevel())
                    .collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto7.setOne(cmap.get(1).size());
            }else {
                dto7.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto7.setTwo(cmap.get(2).size());
            }else {
                dto7.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto7.setThree(cmap.get(3).size());
            }else {
                dto7.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto7.setFour(cmap.get(4).size());
            }else {
                dto7.setFour(0);
            }
        }else {
            dto7.setOne(0);
            dto7.setTwo(0);
            dto7.setThree(0);
            dto7.setFour(0);
        }
        FlawToDTO dto8=new FlawToDTO();
        dto.setSL(dto8);
        if(thinMap.containsKey(FlawThinNameEnum.SL.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.SL.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto8.setOne(cmap.get(1).size());
            }else {
                dto8.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto8.setTwo(cmap.get(2).size());
            }else {
                dto8.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto8.setThree(cmap.get(3).size());
            }else {
                dto8.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto8.setFour(cmap.get(4).size());
            }else {
                dto8.setFour(0);
            }
        }else {
            dto8.setOne(0);
            dto8.setTwo(0);
            dto8.setThree(0);
            dto8.setFour(0);
        }
        FlawToDTO dto9=new FlawToDTO();
        dto.setTJ(dto9);
        if(thinMap.containsKey(FlawThinNameEnum.TJ.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.TJ.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto9.setOne(cmap.get(1).size());
            }else {
                dto9.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto9.setTwo(cmap.get(2).size());
            }else {
                dto9.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto9.setThree(cmap.get(3).size());
            }else {
                dto9.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto9.setFour(cmap.get(4).size());
            }else {
                dto9.setFour(0);
            }
        }else {
            dto9.setOne(0);
            dto9.setTwo(0);
            dto9.setThree(0);
            dto9.setFour(0);
        }
        FlawToDTO dto10=new FlawToDTO();
        dto.setTL(dto10);
        // The only two-level block. Only one and two are set for TL, and thins at level 3 or 4 are
        // not reported.
        if(thinMap.containsKey(FlawThinNameEnum.TL.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.TL.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto10.setOne(cmap.get(1).size());
            }else {
                dto10.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto10.setTwo(cmap.get(2).size());
            }else {
                dto10.setTwo(0);
            }
        }else {
            dto10.setOne(0);
            dto10.setTwo(0);
        }
        //功能性缺陷
        FlawToDTO dto11=new FlawToDTO();
        // From here on come the six functional codes, the same set getAllByPage adds into
        // functionCount. FZ is the only three-level code among them.
        dto.setCJ(dto11);
        if(thinMap.containsKey(FlawThinNameEnum.CJ.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.CJ.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto11.setOne(cmap.get(1).size());
            }else {
                dto11.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto11.setTwo(cmap.get(2).size());
            }else {
                dto11.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto11.setThree(cmap.get(3).size());
            }else {
                dto11.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto11.setFour(cmap.get(4).size());
            }else {
                dto11.setFour(0);
            }
        }else {
            dto11.setOne(0);
            dto11.setTwo(0);
            dto11.setThree(0);
            dto11.setFour(0);
        }
        FlawToDTO dto12=new FlawToDTO();
        dto.setCQ(dto12);
        if(thinMap.containsKey(FlawThinNameEnum.CQ.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.CQ.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto12.setOne(cmap.get(1).size());
            }else {
                dto12.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto12.setTwo(cmap.get(2).size());
            }else {
                dto12.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto12.setThree(cmap.get(3).size());
            }else {
                dto12.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto12.setFour(cmap.get(4).size());
            }else {
                dto12.setFour(0);
            }
        }else {
            dto12.setOne(0);
            dto12.setTwo(0);
            dto12.setThree(0);
            dto12.setFour(0);
        }
        FlawToDTO dto13=new FlawToDTO();
        dto.setFZ(dto13);
        if(thinMap.containsKey(FlawThinNameEnum.FZ.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.FZ.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto13.setOne(cmap.get(1).size());
            }else {
                dto13.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto13.setTwo(cmap.get(2).size());
            }else {
                dto13.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto13.setThree(cmap.get(3).size());
            }else {
                dto13.setThree(0);
            }
        }else {
            dto13.setOne(0);
            dto13.setTwo(0);
            dto13.setThree(0);
        }
        FlawToDTO dto14=new FlawToDTO();
        dto.setJG(dto14);
        if(thinMap.containsKey(FlawThinNameEnum.JG.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.JG.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto14.setOne(cmap.get(1).size());
            }else {
                dto14.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto14.setTwo(cmap.get(2).size());
            }else {
                dto14.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto14.setThree(cmap.get(3).size());
            }else {
                dto14.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto14.setFour(cmap.get(4).size());
            }else {
                dto14.setFour(0);
            }
        }else {
            dto14.setOne(0);
            dto14.setTwo(0);
            dto14.setThree(0);
            dto14.setFour(0);
        }
        FlawToDTO dto15=new FlawToDTO();
        dto.setSG(dto15);
        if(thinMap.containsKey(FlawThinNameEnum.SG.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.SG.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto15.setOne(cmap.get(1).size());
            }else {
                dto15.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto15.setTwo(cmap.get(2).size());
            }else {
                dto15.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto15.setThree(cmap.get(3).size());
            }else {
                dto15.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto15.setFour(cmap.get(4).size());
            }else {
                dto15.setFour(0);
            }
        }else {
            dto15.setOne(0);
            dto15.setTwo(0);
            dto15.setThree(0);
            dto15.setFour(0);
        }
        FlawToDTO dto16=new FlawToDTO();
        dto.setZW(dto16);
        if(thinMap.containsKey(FlawThinNameEnum.ZW.getName())){
            List<HsCctvFlawThin> thinss=thinMap.get(FlawThinNameEnum.ZW.getName());
            Map<Integer,List<HsCctvFlawThin>> cmap=thinss.stream().collect(Collectors.groupingBy(e->e.getThinLevel()));
            if(cmap.containsKey(1)){
                dto16.setOne(cmap.get(1).size());
            }else {
                dto16.setOne(0);
            }
            if(cmap.containsKey(2)){
                dto16.setTwo(cmap.get(2).size());
            }else {
                dto16.setTwo(0);
            }
            if(cmap.containsKey(3)){
                dto16.setThree(cmap.get(3).size());
            }else {
                dto16.setThree(0);
            }
            if(cmap.containsKey(4)){
                dto16.setFour(cmap.get(4).size());
            }else {
                dto16.setFour(0);
            }
        }else {
            dto16.setOne(0);
            dto16.setTwo(0);
            dto16.setThree(0);
            dto16.setFour(0);
        }
        return Result.success(dto);
    }

    /**
     * Saves one assessment for a monitor record, attaching its id, end time, resolved line code
     * and net type. It then recalculates the colour level of the GIS line that the assessment now
     * points to.
     */
    @Override
    public Result<FlawAssessDetailDTO> updateFlawAssess(FlawAssessDetailDTO flawAssessDetailDTO) {
        HsCctvMonitorInfo info=this.getById(flawAssessDetailDTO.getInfoId());
        HsCctvFlawAssess assess=new HsCctvFlawAssess();
        BeanUtils.copyProperties(flawAssessDetailDTO,assess);
        // The info id is taken from the loaded record rather than the DTO. An unknown infoId makes
        // this line fail before anything is saved.
        assess.setInfoId(info.getId());
        assess.setMonitorEndTime(info.getMonitorEndTime());
        //重新计算管道编号
        String lineCode=null;
        String netType=null;
        // Same lookup as for flaws: first the code as given, then, when it contains "_", the two
        // halves swapped around the first "_". The net type comes from whichever HsLine row
        // matched.
        if(StrUtil.isNotBlank(assess.getCctvLineCode())){
            String cctvCode=assess.getCctvLineCode();
            HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,cctvCode));
            if(null!=line){
                lineCode=cctvCode;
                netType=line.getNetType();
            }else if(cctvCode.contains("_")){
                String ss=cctvCode.substring(0,cctvCode.indexOf("_"));
                String ee=cctvCode.substring(cctvCode.indexOf("_")+1,cctvCode.length());
                HsLine line1=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,ee+"_"+ss));
                if(null!=line1){
                    lineCode=line1.getCode();
                    netType=line1.getNetType();
                }
            }
        }
        assess.setLineCode(lineCode);
        assess.setNetType(netType);
        hsCctvFlawAssessService.saveOrUpdate(assess);
        //变更管道的质量等级。
        if(null!=assess.getLineCode()){
            disposeAssessColor(assess.getLineCode());
        }
        return Result.success(flawAssessDetailDTO);
    }

    /**
     * Paging, filtering by line code and record, and the joined columns are all done by the mapper
     * query.
     */
    @Override
    public Result<IPage<FlawAssessDetailDTO>> flawAssessPage(Page page, String lineCode,Integer infoId) {
        IPage<FlawAssessDetailDTO> page1= hsCctvFlawAssessMapper.flawAssessPage(page,lineCode,infoId);
        return Result.success(page1);
    }

    @Override
    public Result<FlawAssessDetailDTO> flawAssessDetail(Integer id) {
        FlawAssessDetailDTO dto=hsCctvFlawAssessMapper.flawAssessDetail(id);
        return Result.success(dto);
    }

    /**
     * Saves one inspection-well check and marks the matching GIS point as checked. The end time is
     * copied only when the parent record exists.
     */
    @Override
    public Result<CctvMonitorWellDTO> addOrUpdateWell(CctvMonitorWellDTO cctvMonitorWellDTO) {
        HsCctvMonitorWell well=new HsCctvMonitorWell();
        BeanUtils.copyProperties(cctvMonitorWellDTO,well);
        HsCctvMonitorInfo info=this.getById(cctvMonitorWellDTO.getInfoId());
        if(null!=info){
            well.setMonitorEndTime(info.getMonitorEndTime());
        }
        hsCctvMonitorWellService.saveOrUpdate(well);
        cctvMonitorWellDTO.setId(well.getId());
        // The point is found by the well's pointCode. Its isCheck is only ever set to 1 here, and
        // deleting wells does not reset it.
        WyPoint2d point2d=wyPoint2dService.getOne(new LambdaQueryWrapper<WyPoint2d>().eq(WyPoint2d::getCode,well.getPointCode()));
        if(null!=point2d){
            point2d.setIsCheck(1);
            wyPoint2dService.saveOrUpdate(point2d);
        }
        return Result.success(cctvMonitorWellDTO);
    }

    @Override
    public Result<IPage<CctvMonitorWellDTO>> wellPage(Page page, String pointCode, Boolean isSink, Integer infoId) {
        IPage<CctvMonitorWellDTO> page1=hsCctvMonitorWellMapper.wellPage(page,pointCode,isSink,infoId);
        return Result.success(page1);
    }

    /**
     * Deletes well rows only. GIS points flagged as checked keep isCheck set.
     */
    @Override
    public Result deleteWells(List<Integer> ids) {
        hsCctvMonitorWellService.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Saves a rain and sewage mix row exactly as sent. No parent end time is copied, unlike wells,
     * flaws and assessments.
     */
    @Override
    public Result<CctvYwMixDTO> addOrUpdateYwMix(CctvYwMixDTO cctvYwMixDTO) {
        HsCctvYwMix mix=new HsCctvYwMix();
        BeanUtils.copyProperties(cctvYwMixDTO,mix);
        hsCctvYwMixService.saveOrUpdate(mix);
        cctvYwMixDTO.setId(mix.getId());
        return Result.success(cctvYwMixDTO);
    }

    @Override
    public Result<IPage<CctvYwMixDTO>> ywMixPage(Page page, Integer infoId) {
        IPage<CctvYwMixDTO>  page1=hsCctvYwMixMapper.ywMixPage(page,infoId);
        return Result.success(page1);
    }

    @Override
    public Result deleteYwMix(List<Integer> ids) {
        hsCctvYwMixService.removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    public Result<IPage<CctvCorrelationFileDTO>> correFilePage(Page page, Integer infoId) {
        IPage<CctvCorrelationFileDTO> fileIPage=hsCctvCorrelationFileMapper.correFilePage(page,infoId);
        return Result.success(fileIPage);
    }

    /**
     * Registers a new HsFile from the DTO's name, address and type, then links it to the record as
     * a correlation file with the same fields plus the file id and suffix. The HsFile is saved
     * first because the link needs its generated id.
     */
    @Override
    public Result addCorreFile(CctvCorrelationFileDTO cctvCorrelationFileDTO) {
        HsFile hsFile=new HsFile();
        hsFile.setFileName(cctvCorrelationFileDTO.getFileName());
        hsFile.setAddress(cctvCorrelationFileDTO.getAddress());
        hsFile.setFileType(cctvCorrelationFileDTO.getType());
        hsFileService.saveOrUpdate(hsFile);
        HsCctvCorrelationFile file=new HsCctvCorrelationFile();
        BeanUtils.copyProperties(cctvCorrelationFileDTO,file);
        file.setFileId(hsFile.getId());
        String address=hsFile.getAddress();
        // The suffix is the text after the last "." of the address. "docs/report.pdf" gives "pdf".
        // An address without "." has lastIndexOf -1, so the whole address becomes the suffix.
        String suffix=address.substring(address.lastIndexOf(".")+1,address.length());
        file.setFileSuffix(suffix);
        hsCctvCorrelationFileService.saveOrUpdate(file);
        cctvCorrelationFileDTO.setId(file.getId());
        return Result.success(cctvCorrelationFileDTO);
    }

    @Override
    public Result deleteCorres(List<Integer> ids) {
        hsCctvCorrelationFileService.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Stores a branch pipe row from the DTO and returns the DTO with the generated id.
     */
    @Override
    public Result addBranchPipe(BranchPipeDTO branchPipeDTO) {
        HsCctvBranchPipe pipe=new HsCctvBranchPipe();
        BeanUtils.copyProperties(branchPipeDTO,pipe);
        hsCctvBranchPipeService.saveOrUpdate(pipe);
        branchPipeDTO.setId(pipe.getId());
        return Result.success(branchPipeDTO);
    }

    @Override
    public Result deleteBranchs(List<Integer> ids) {
        hsCctvBranchPipeService.removeByIds(ids);
        return Result.success("成功");
    }

    @Override
    public Result<IPage<BranchPipeDTO>> branchPage(Page page, Integer infoId) {
        IPage<BranchPipeDTO> page1=hsCctvBranchPipeMapper.branchPage(page,infoId);
        return Result.success(page1);
    }

    /**
     * The entity is saved as received. The generated id is visible in the returned object.
     */
    @Override
    public Result addOrUpdateReverse(HsCctvReverse reverse) {
        hsCctvReverseService.saveOrUpdate(reverse);
        return Result.success(reverse);
    }

    @Override
    public Result reversePage(Page page, Integer infoId) {
        IPage<CctvReverseDTO> reverseIPage=hsCctvReverseMapper.reversePage(page,infoId);
        return Result.success(reverseIPage);
    }

    @Override
    public Result deleteReverse(List<Integer> ids) {
        hsCctvReverseService.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Reads the first sheet, with one header row, into reverse DTOs. Any read or parse failure
     * becomes EXCEL_IMPORT_FAIL without the original cause, and nothing is saved.
     */
    @Override
    public void importReverse(Integer infoId, MultipartFile file) {
        List<CctvReverseImportDTO> reverseImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            reverseImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvReverseImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        diposeReverse(infoId,reverseImportDTOS);
    }

    /**
     * Turns reverse import rows into entities for one record. Each row's video path is registered
     * as an HsFile of type 3. Rows are added alongside any already stored for the record.
     */
    private void diposeReverse(Integer infoId, List<CctvReverseImportDTO> reverseImportDTOS) {
        //制作视频文件
        List<HsCctvReverse> reverses=new ArrayList<>();
        if(CollUtil.isNotEmpty(reverseImportDTOS)){
            for (CctvReverseImportDTO importDto:reverseImportDTOS){
                HsCctvReverse reverse=new HsCctvReverse();
                BeanUtils.copyProperties(importDto,reverse);
                reverse.setInfoId(infoId);
                if(StrUtil.isNotBlank(importDto.getVideoCurrentPath())){
                    // disposeFile saves the HsFile at once, so a video row exists even if the
                    // batch save below later fails.
                    HsFile file1=disposeFile(importDto.getVideoCurrentPath(),3);
                    reverse.setVideoId(file1.getId());
                }
                reverses.add(reverse);
            }
        }
        if(CollUtil.isNotEmpty(reverses)){
            hsCctvReverseService.saveOrUpdateBatch(reverses);
        }
    }

    /**
     * Same single-sheet, one-header-row read as the other imports, mapped to branch pipe rows.
     */
    @Override
    public void importBranchPipe(Integer infoId, MultipartFile file) {
        List<CctvBranchPipeImportDTO> branchPipeImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            branchPipeImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvBranchPipeImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        diposeBranchPipe(infoId,branchPipeImportDTOS);
    }

    /**
     * Branch pipe rows carry no files or derived fields. Each row only gets the record id before
     * the batch insert.
     */
    private void diposeBranchPipe(Integer infoId, List<CctvBranchPipeImportDTO> branchPipeImportDTOS) {
        List<HsCctvBranchPipe> branchPipes=new ArrayList<>();
        if(CollUtil.isNotEmpty(branchPipeImportDTOS)){
            for (CctvBranchPipeImportDTO importDto:branchPipeImportDTOS){
                HsCctvBranchPipe branchPipe=new HsCctvBranchPipe();
                BeanUtils.copyProperties(importDto,branchPipe);
                branchPipe.setInfoId(infoId);
                branchPipes.add(branchPipe);
            }
        }
        if(CollUtil.isNotEmpty(branchPipes)){
            hsCctvBranchPipeService.saveOrUpdateBatch(branchPipes);
        }
    }

    /**
     * Same single-sheet read, mapped to rain and sewage mix rows.
     */
    @Override
    public void importYwMix(Integer infoId, MultipartFile file) {
        List<CctvYwImportDTO> cctvYwImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            cctvYwImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvYwImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        disposeYw(infoId,cctvYwImportDTOS);
    }

    /**
     * Mix rows get only the record id. Unlike wells and assessments, no end time is copied.
     */
    private void disposeYw(Integer infoId, List<CctvYwImportDTO> cctvYwImportDTOS) {
        List<HsCctvYwMix> mixes=new ArrayList<>();
        if(CollUtil.isNotEmpty(cctvYwImportDTOS)){
            for (CctvYwImportDTO importDto:cctvYwImportDTOS){
                HsCctvYwMix mix=new HsCctvYwMix();
                BeanUtils.copyProperties(importDto,mix);
                mix.setInfoId(infoId);
                mixes.add(mix);
            }
        }
        if(CollUtil.isNotEmpty(mixes)){
            hsCctvYwMixService.saveOrUpdateBatch(mixes);
        }
    }

    /**
     * Same single-sheet read, mapped to inspection-well rows.
     */
    @Override
    public void importMonitorWell(Integer infoId, MultipartFile file) {
        List<CctvMonitorWellImportDTO> cctvMonitorWellDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            cctvMonitorWellDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvMonitorWellImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        disposeMonitorWell(infoId,cctvMonitorWellDTOS);
    }

    /**
     * Builds well rows for one record. Each row gets the record's end time, and its
     * comma-separated file paths become a comma-separated string of new HsFile ids of type 2.
     * After saving, every GIS point named by the wells is flagged as checked.
     */
    private void disposeMonitorWell(Integer infoId, List<CctvMonitorWellImportDTO> cctvMonitorWellDTOS) {
        // Loaded once, outside the loop, since every well row needs the same end time.
        HsCctvMonitorInfo info=this.getById(infoId);
        List<HsCctvMonitorWell> wells=new ArrayList<>();
        if(CollUtil.isNotEmpty(cctvMonitorWellDTOS)){
            for (CctvMonitorWellImportDTO importDto:cctvMonitorWellDTOS){
                HsCctvMonitorWell well=new HsCctvMonitorWell();
                BeanUtils.copyProperties(importDto,well);
                well.setInfoId(infoId);
                well.setMonitorEndTime(info.getMonitorEndTime());
                if(StrUtil.isNotBlank(importDto.getFilePaths())){
                    // Trimmed first so leading or trailing blanks around the whole cell do not
                    // reach disposeFiles.
                    String fids=disposeFiles(importDto.getFilePaths().trim(),2);
                    well.setFileIds(fids);
                }
                wells.add(well);
            }
        }
        if(CollUtil.isNotEmpty(wells)){
            hsCctvMonitorWellService.saveOrUpdateBatch(wells);
            // Point codes are collected from all saved wells into one IN query. Codes with no GIS
            // point are skipped without error.
            List<String> codes=wells.stream().map(e->e.getPointCode()).collect(Collectors.toList());
            List<WyPoint2d> wyPoint2ds=wyPoint2dService.list(new LambdaQueryWrapper<WyPoint2d>().in(WyPoint2d::getCode,codes));
            if(CollUtil.isNotEmpty(wyPoint2ds)){
                wyPoint2ds.forEach(point->{
                    point.setIsCheck(1);
                });
                wyPoint2dService.saveOrUpdateBatch(wyPoint2ds);
            }
        }
    }

    /**
     * The assessment sheet has two header rows, so setHeadRows(2) is used. Everything else matches
     * the other single-sheet imports.
     */
    @Override
    public void importAssess(Integer infoId, MultipartFile file) {
        List<CctvFlawAssessImportDTO> cctvFlawAssessImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(2);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            cctvFlawAssessImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvFlawAssessImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        disposeAssess(infoId,cctvFlawAssessImportDTOS);
    }

    /**
     * Builds assessment rows for one record and resolves their line codes. Rows are only saved
     * after the whole list has been read, then every saved row's line is recoloured.
     */
    private void disposeAssess(Integer infoId, List<CctvFlawAssessImportDTO> cctvFlawAssessImportDTOS) {
        HsCctvMonitorInfo info=this.getById(infoId);
        List<HsCctvFlawAssess> assesses=new ArrayList<>();
        if(CollUtil.isNotEmpty(cctvFlawAssessImportDTOS)){
            for (CctvFlawAssessImportDTO importDto:cctvFlawAssessImportDTOS){
                try{
                    HsCctvFlawAssess assess=new HsCctvFlawAssess();
                    BeanUtils.copyProperties(importDto,assess);
                    assess.setMonitorEndTime(info.getMonitorEndTime());
                    assess.setInfoId(infoId);
                    // "/" in a level column means no level, and is stored as null so that
                    // disposeAssessColor skips it.
                    if(StrUtil.isNotBlank(importDto.getConstructionLevel())&&importDto.getConstructionLevel().equals("/")){
                        assess.setConstructionLevel(null);
                    }
                    if(StrUtil.isNotBlank(importDto.getFunctionLevel())&&importDto.getFunctionLevel().equals("/")){
                        assess.setFunctionLevel(null);
                    }
                    //判断管段编号
                    if(StrUtil.isNotBlank(assess.getCctvLineCode())){
                        String cctvCode=assess.getCctvLineCode();
                        HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,cctvCode));
                        if(null!=line){
                            assess.setLineCode(cctvCode);
                            assess.setNetType(line.getNetType());
                        }else {
                            String ss=cctvCode.substring(0,cctvCode.indexOf("_"));
                            String ee=cctvCode.substring(cctvCode.indexOf("_")+1,cctvCode.length());
                            HsLine line1=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,ee+"_"+ss));
                            if(null!=line1){
                                assess.setLineCode(line1.getCode());
                                assess.setNetType(line1.getNetType());
                            }
                        }
                    }
                    assesses.add(assess);
                }catch (Exception e){
                    throw new UnifiedException("缺陷评估状况导入失败。请检查管段编号。");
                }
            }
        }
        if(CollUtil.isNotEmpty(assesses)){
            hsCctvFlawAssessService.saveOrUpdateBatch(assesses);
            // Recoloured once per saved row, so a line assessed several times is recalculated
            // several times and ends with the same value.
            for (HsCctvFlawAssess assess:assesses){
                disposeAssessColor(assess.getLineCode());
            }
        }
    }

    /**
     * Sets the quality level of one GIS line from its assessments. It starts at 5 and is replaced
     * by the highest level that any assessment returned by getLastButOne yields. A code with no
     * WyLine2d row changes nothing.
     */
    private void disposeAssessColor(String lineCode){
        WyLine2d line2d=wyLine2dService.getOne(new LambdaQueryWrapper<WyLine2d>()
                .eq(WyLine2d::getCode,lineCode));
        if(null!=line2d){
            line2d.setCctvAssessLevel(5);
            List<HsCctvFlawAssess> assesses=hsCctvFlawAssessMapper.getLastButOne(lineCode);
            if (CollUtil.isNotEmpty(assesses)) {
                List<Integer> sso = new ArrayList<>();
                for (HsCctvFlawAssess assess : assesses) {
                    // Each assessment's level is the larger of its converted construction and
                    // function levels. When only the construction level exists, that one is used;
                    // otherwise the function level is used, which may be null. With converted
                    // values 2 and 3 the assessment counts as 3.
                    Integer level = 5;
                    Integer one = null;
                    Integer two = null;
                    if (StrUtil.isNotBlank(assess.getConstructionLevel())) {
                        one = RomaUtil.roam2int(assess.getConstructionLevel());
                    }
                    if (StrUtil.isNotBlank(assess.getFunctionLevel())) {
                        two = RomaUtil.roam2int(assess.getFunctionLevel());
                    }
                    if (null != one && null != two) {
                        if (one > two) {
                            level = one;
                        } else if (one < two) {
                            level = two;
                        } else {
                            level = one;
                        }
                    } else if (null != one && null == two) {
                        level = one;
                    } else {
                        level=two;
                    }
                    // An assessment with neither level gives null and is left out. If every
                    // assessment is left out, the line keeps 5.
                    if(null!=level){
                        sso.add(level);
                    }
                }
                if(CollUtil.isNotEmpty(sso)){
                    // Sorting ascending and taking the last element picks the maximum. Levels 2, 4
                    // and 3 give 4.
                    sso=sso.stream().sorted(Integer::compareTo).collect(Collectors.toList());
                    line2d.setCctvAssessLevel(sso.get(sso.size()-1));
                }
            }
            wyLine2dService.saveOrUpdate(line2d);
        }
    }

    /**
     * Reads the flaw sheet, one header row and the first sheet only. Each row is one thin, and
     * rows that share a CCTV code become one flaw.
     */
    @Override
    public void importFlaw(Integer infoId, MultipartFile file) {
        List<CctvFlawThinImportDTO> cctvFlawThinImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            cctvFlawThinImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvFlawThinImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        disposeFlaw(infoId,cctvFlawThinImportDTOS);
    }

    /**
     * Groups thin rows by CCTV code and saves one flaw per group, then that group's thins with
     * computed positions. Rows with a null code are dropped. Groups come out of a HashMap, so
     * their processing order is not the sheet order.
     */
    private void disposeFlaw(Integer infoId, List<CctvFlawThinImportDTO> cctvFlawThinImportDTOS) {
            if(CollUtil.isNotEmpty(cctvFlawThinImportDTOS)){
                Map<String,List<CctvFlawThinImportDTO>> importMap=cctvFlawThinImportDTOS.stream()
                        .filter(e1->null!=e1.getCctvLineCode())
                        .collect(Collectors.groupingBy(e1->e1.getCctvLineCode()));
                HsCctvMonitorInfo info=this.getById(infoId);
                for(String cctvLineCode:importMap.keySet()){
                    List<CctvFlawThinImportDTO> list=importMap.get(cctvLineCode);
                    // Flaw-level fields, including the video path, come from the first row of the
                    // group. Differing values in later rows of the same group are ignored for the
                    // flaw.
                    CctvFlawThinImportDTO dto=list.get(0);
                    HsCctvFlaw flaw=new HsCctvFlaw();
                    BeanUtils.copyProperties(dto,flaw);
                    flaw.setMonitorEndTime(info.getMonitorEndTime());
                    flaw.setInfoId(infoId);
                    if(StrUtil.isNotBlank(dto.getVideoPath())){
                        HsFile file1=disposeFile(dto.getVideoPath(),3);
                        flaw.setVideoId(file1.getId());
                    }
                    //重新计算管道编号
                    String lineCode=null;
                    if(StrUtil.isNotBlank(dto.getCctvLineCode())){
                        String cctvCode=dto.getCctvLineCode();
                        HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,cctvCode));
                        if(null!=line){
                            lineCode=cctvCode;
                        }else {
                            // A code with no direct match and no "_" makes substring throw, and
                            // the catch turns that into the line-code import message. Groups
                            // handled before it stay saved unless an outer transaction rolls them
                            // back.
                            try{
                            String ss=cctvCode.substring(0,cctvCode.indexOf("_"));
                            String ee=cctvCode.substring(cctvCode.indexOf("_")+1,cctvCode.length());
                            HsLine line1=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,ee+"_"+ss));
                            if(null!=line1){
                                lineCode=line1.getCode();
                            }
                            }catch (Exception e){
                                throw new UnifiedException("管道缺陷表导入失败，请检查管段编号。");
                            }
                        }
                    }
                    flaw.setLineCode(lineCode);
                    // Saved per group before its thins, so each thin can take the flaw's generated
                    // id.
                    hsCctvFlawService.saveOrUpdate(flaw);
                    List<HsCctvFlawThin> thins1=new ArrayList<>();
                    HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,flaw.getLineCode()));
                    HsPoint start=null;
                    HsPoint end=null;
                    if(null!=line){
                        start=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getStartPoint()));
                        end=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getEndPoint()));
                    }
                    for (CctvFlawThinImportDTO thinImport:list){
                        // Rows whose CCTV code is blank or "/" add no thin, though the group's
                        // flaw is still stored.
                        if(StrUtil.isNotBlank(thinImport.getCctvLineCode())&&!thinImport.getCctvLineCode().equals("/")){
                            try{
                            // Any failure in a row, including a blank thin code, ends the import
                            // with the numeric-value message from the catch below.
                            if(StrUtil.isBlank(thinImport.getThinCode())){
                                throw new UnifiedException("缺陷名称代码不能为空");
                            }
                            HsCctvFlawThin thin=new HsCctvFlawThin();
                            BeanUtils.copyProperties(thinImport,thin);
                            thin.setFlawId(flaw.getId());
                            if(StrUtil.isNotBlank(thinImport.getPicPath())){
                                HsFile file1=disposeFile(thinImport.getPicPath(),2);
                                thin.setFileId(file1.getId());
                            }
                            // Level text is parsed as an integer. "/" or blank leaves the level
                            // unset, and text that is not a number fails through the catch.
                            if(StrUtil.isNotBlank(thinImport.getThinLevel())&&!thinImport.getThinLevel().equals("/")){
                                thin.setThinLevel(Integer.parseInt(thinImport.getThinLevel()));
                            }
                            if(null!=start&&null!=end&&null!=thinImport.getThinDistance()){
                                //计算经纬度
                                GpsDTO gpsDTO=new GpsDTO();
                                // Direction rule as in addOrUpdateFlaw: a direct code match
                                // measures from the line's start point, and a swapped match
                                // measures from its end point.
                                if(flaw.getLineCode().equals(flaw.getCctvLineCode())){
                                    //正向算
                                    gpsDTO= LonLatUtil.getGpsByAngle(Double.valueOf(start.getX()),Double.valueOf(start.getY()),
                                            Double.valueOf(end.getX()),Double.valueOf(end.getY()),Double.valueOf(thinImport.getThinDistance()));
                                }else {
                                    gpsDTO= LonLatUtil.getGpsByAngle(Double.valueOf(end.getX()),Double.valueOf(end.getY()),
                                            Double.valueOf(start.getX()),Double.valueOf(start.getY()),Double.valueOf(thinImport.getThinDistance()));
                                }
                                thin.setX(gpsDTO.getLon()+"");
                                thin.setY(gpsDTO.getLat()+"");
                            }
                            thins1.add(thin);
                            }catch (Exception e){
                                throw  new UnifiedException("管道缺陷表导入失败，请检查数值型是否正确");
                            }
                        }
                    }
                    if(CollUtil.isNotEmpty(thins1)){
                        hsCctvFlawThinService.saveOrUpdateBatch(thins1);
                    }
                }
        }
    }

    /**
     * Tells whether a record already has a flaw on the given line code, with the same own-id
     * exception as judgeSole. This getOne call uses MyBatis-Plus's default throw-on-many form, so
     * more than one matching flaw raises an error instead of a result.
     */
    @Override
    public Result judgeFlaw(Integer infoId, String lineCode, Integer id) {
        Boolean flag=false;
        HsCctvFlaw count=hsCctvFlawService.getOne(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getInfoId,infoId)
                .eq(HsCctvFlaw::getLineCode,lineCode));
        if(null!=id){
            if(null!=count&&!count.getId().equals(id)){
                flag=true;
            }
        }else {
            if(null!=count){
                flag=true;
            }
        }
        return Result.success(flag);
    }

    /**
     * Imports only the project sheet, the first one, and returns the monitor rows actually saved.
     * Rows whose code and time range already exist are left out.
     */
    @Override
    public List<HsCctvMonitorInfo> importProject(MultipartFile file) throws ParseException {
        //处理导入时间。
        List<CctvMonitorInfoImportDTO> monitorInfoImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            monitorInfoImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvMonitorInfoImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        List<HsCctvMonitorInfo> infos=disposeCctvProject(monitorInfoImportDTOS);
        return infos;
    }

    /**
     * Turns project rows into monitor info rows and saves those that are new. A row needs a
     * non-blank time cell that splits on "至" into exactly two dates; other rows are skipped
     * without error.
     */
    List<HsCctvMonitorInfo> disposeCctvProject(List<CctvMonitorInfoImportDTO> monitorInfoImportDTOS) throws ParseException {
        List<HsCctvMonitorInfo> infos=new ArrayList<>();
        //检测时间格式：yyyy年MM月dd日至yyyy年MM月dd日
        try{
            if(CollUtil.isNotEmpty(monitorInfoImportDTOS)){
                // Parsed with the default time zone. The pattern is the one
                // getCctvMonitorInfoImportDTO uses for export, so exported files read back the
                // same way.
                SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                for (CctvMonitorInfoImportDTO importDto:monitorInfoImportDTOS){
                    if(StrUtil.isNotBlank(importDto.getMonitorTime())){
                        List<String> times= Arrays.asList(importDto.getMonitorTime().split("至"));
                        if(times.size()==2){
                            String start=times.get(0);
                            Date date1=format.parse(start);
                            // Each date is turned into a LocalDateTime for storage and back into
                            // an epoch value for judgeSole, which takes epoch times.
                            LocalDateTime ss=TimeUtils.getTimestampOfDateTime(date1.getTime());
                            Long ssl=TimeUtils.getTimestampOfDateTime(ss);
                            String end=times.get(1);
                            Date date2=format.parse(end);
                            LocalDateTime ee=TimeUtils.getTimestampOfDateTime(date2.getTime());
                            Long eel=TimeUtils.getTimestampOfDateTime(ee);
                            // Only existing rows are checked. Two rows with the same code and
                            // times in one sheet are both saved.
                            Boolean flag=(Boolean)judgeSole(null,importDto.getCode(),ssl,eel).getData();
                            if(!flag){
                                HsCctvMonitorInfo info=new HsCctvMonitorInfo();
                                BeanUtils.copyProperties(importDto,info);
                                info.setMonitorStartTime(ss);
                                info.setMonitorEndTime(ee);
                                infos.add(info);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            throw new UnifiedException("导入工程概况失败。请检查检测时间或数字是否携带单位。");
        }
        if(CollUtil.isNotEmpty(infos)){
            // The batch save fills in the generated ids, which importMonitorInfo needs as the
            // parent id for every other sheet.
            saveOrUpdateBatch(infos);
        }
        return infos;
    }

    /**
     * Imports a full inspection workbook in one transaction that rolls back on any exception. The
     * project sheet is read first, then every other sheet is attached to the first newly saved
     * monitor row. The input stream is requested anew for each sheet.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result importMonitorInfo(MultipartFile file) throws ParseException {
        //处理导入时间。
        List<CctvMonitorInfoImportDTO> monitorInfoImportDTOS= Lists.newArrayList();
        try {
            ImportParams importParams = new ImportParams();
            importParams.setHeadRows(1);
            importParams.setStartSheetIndex(0);
            importParams.setSheetNum(1);
            monitorInfoImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvMonitorInfoImportDTO.class, importParams);
        } catch (Exception e) {
            throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
        }
        //制作工程概况
        List<HsCctvMonitorInfo> infos=disposeCctvProject(monitorInfoImportDTOS);
        // When every project row already exists or none parsed, nothing else is read and a failed
        // Result is returned.
        if(CollUtil.isNotEmpty(infos)) {
            // Only the first new monitor row receives child data. Further project rows are saved
            // but stay empty.
            HsCctvMonitorInfo info = infos.get(0);
            //读取缺陷表
            List<CctvFlawThinImportDTO> cctvFlawThinImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                // Sheet indexes are fixed: 0 project, 1 assessments, 2 wells, 3 mix, 4 branch
                // pipes, 5 reverses, 6 flaws, 7 attachments. They match the order in which
                // exportMonitorInfo writes its sheets.
                importParams.setStartSheetIndex(6);
                cctvFlawThinImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvFlawThinImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            disposeFlaw(info.getId(), cctvFlawThinImportDTOS);
            //读取缺陷评估
            List<CctvFlawAssessImportDTO> cctvFlawAssessImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                // Assessments again need two header rows, as in importAssess.
                importParams.setHeadRows(2);
                importParams.setStartSheetIndex(1);
                cctvFlawAssessImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvFlawAssessImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            disposeAssess(info.getId(), cctvFlawAssessImportDTOS);
            //读取检查井排查情况
            List<CctvMonitorWellImportDTO> cctvMonitorWellDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                importParams.setStartSheetIndex(2);
                cctvMonitorWellDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvMonitorWellImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            disposeMonitorWell(info.getId(), cctvMonitorWellDTOS);
            //雨污水混接情况
            List<CctvYwImportDTO> cctvYwImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                importParams.setStartSheetIndex(3);
                cctvYwImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvYwImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            disposeYw(info.getId(), cctvYwImportDTOS);
            //支管信息排查情况
            List<CctvBranchPipeImportDTO> branchPipeImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                importParams.setStartSheetIndex(4);
                branchPipeImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvBranchPipeImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            diposeBranchPipe(info.getId(), branchPipeImportDTOS);
            //倒虹管排查情况
            List<CctvReverseImportDTO> reverseImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                importParams.setStartSheetIndex(5);
                reverseImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvReverseImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            diposeReverse(info.getId(), reverseImportDTOS);
            //其他附件
            List<CctvFileImportDTO> fileImportDTOS = Lists.newArrayList();
            try {
                ImportParams importParams = new ImportParams();
                importParams.setHeadRows(1);
                importParams.setStartSheetIndex(7);
                fileImportDTOS = ExcelImportUtil.importExcel(file.getInputStream(), CctvFileImportDTO.class, importParams);
            } catch (Exception e) {
                throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
            }
            // Attachments come last. Each non-blank name is registered as an HsFile of type 1 and
            // linked to the record.
            diposeFileImports(info.getId(), fileImportDTOS);
            return Result.success("导入成功");
        }
        return Result.fail("工程概况导入失败，请检查是否已存在");
    }

    /**
     * Writes one .xls file per existing record id into a cctvFile folder under the working
     * directory and returns the folder path. Each file is named from the record code and its
     * formatted time range. Ids without a record, and names that would land outside the folder,
     * are skipped.
     */
    @Override
    public String exportMonitorInfo(HttpServletResponse response, List<Integer> ids) {
        String ur1=System.getProperty("user.dir");
        File dir=new File(ur1+"/cctvFile/");
        // mkdir creates only the last folder level, which is enough because the working directory
        // already exists.
        if(!dir.exists()){
            dir.mkdir();
        }
        String url=ur1+"/cctvFile/";
        if(CollUtil.isNotEmpty(ids)){
            for (Integer monitorId:ids){
                HsCctvMonitorInfo info=this.getById(monitorId);
                if(null!=info){
                    //处理工程概况
                    List<CctvMonitorInfoImportDTO> infos=getCctvMonitorInfoImportDTO(monitorId);
                    // The single-element list always has index 0. monitorTime is the formatted
                    // range, or null when a time is missing, in which case "null" ends up in the
                    // file name.
                    String monitorTime=infos.get(0).getMonitorTime();
                    String allFileName = url + info.getCode()+"_"+monitorTime+ ".xls";
                    File exportFile=new File(allFileName);
                    // The name comes from stored data, so a code containing path segments such as
                    // "../" could point elsewhere. Such files are logged and skipped, and the loop
                    // moves on to the next id.
                    if(!isInsideDir(dir,exportFile)){
                        log.error("导出文件路径无效: {}",allFileName);
                        continue;
                    }
                    ExportParams params1=new ExportParams();
                    // Every sheet is built as its own single-sheet workbook through easypoi, using
                    // the import DTO classes so the columns match what the import reads.
                    params1.setType(ExcelType.HSSF);
                    params1.setSheetName("工程概况");
                    Workbook workbook1=ExcelExportUtil.exportExcel(params1, CctvMonitorInfoImportDTO.class,infos);
                    //缺陷评估状况
                    List<CctvFlawAssessImportDTO> assess=getCctvAssessImportDTO(monitorId);
                    ExportParams params2=new ExportParams();
                    params2.setType(ExcelType.HSSF);
                    params2.setSheetName("缺陷评估状况");
                    Workbook workbook2=ExcelExportUtil.exportExcel(params2, CctvFlawAssessImportDTO.class,assess);
                    //检查井排查情况
                    List<CctvMonitorWellImportDTO> wells=getCctvWellImportDTO(monitorId);
                    ExportParams params3=new ExportParams();
                    params3.setType(ExcelType.HSSF);
                    params3.setSheetName("检查井排查情况");
                    Workbook workbook3=ExcelExportUtil.exportExcel(params3, CctvMonitorWellImportDTO.class,wells);
                    //雨污水混接情况
                    List<CctvYwImportDTO> yws=getCctvYwImportDTO(monitorId);
                    ExportParams params4=new ExportParams();
                    params4.setType(ExcelType.HSSF);
                    params4.setSheetName("雨污水混接情况");
                    Workbook workbook4=ExcelExportUtil.exportExcel(params4, CctvYwImportDTO.class,yws);
                    //支管信息排查情况
                    List<CctvBranchPipeImportDTO> branchs=getCctvBranchImportDTO(monitorId);
                    ExportParams params5=new ExportParams();
                    params5.setType(ExcelType.HSSF);
                    params5.setSheetName("支管信息排查情况");
                    Workbook workbook5=ExcelExportUtil.exportExcel(params5, CctvBranchPipeImportDTO.class,branchs);
                    //倒虹管排查情况
                    List<CctvReverseImportDTO> revers=getCctvReversImportDTO(monitorId);
                    ExportParams params6=new ExportParams();
                    params6.setType(ExcelType.HSSF);
                    params6.setSheetName("倒虹管排查情况");
                    Workbook workbook6=ExcelExportUtil.exportExcel(params6, CctvReverseImportDTO.class,revers);
                    //管道缺陷表
                    List<CctvFlawThinImportDTO> thins=getCctvThinImportDTO(monitorId);
                    ExportParams params7=new ExportParams();
                    params7.setType(ExcelType.HSSF);
                    params7.setSheetName("管道缺陷表");
                    Workbook workbook7=ExcelExportUtil.exportExcel(params7, CctvFlawThinImportDTO.class,thins);
                    //其他附件
                    List<CctvFileImportDTO> fileImportDTOS=getCctvFileImportDTO(monitorId);
                    ExportParams params8=new ExportParams();
                    params8.setType(ExcelType.HSSF);
                    params8.setSheetName("其他附件");
                    Workbook workbook8=ExcelExportUtil.exportExcel(params8, CctvFileImportDTO.class,fileImportDTOS);
                    // The list order is the sheet order of the merged file and must stay aligned
                    // with the sheet indexes read by importMonitorInfo.
                    List<Workbook> workbooks=new ArrayList<>();
                    workbooks.add(workbook1);
                    workbooks.add(workbook2);
                    workbooks.add(workbook3);
                    workbooks.add(workbook4);
                    workbooks.add(workbook5);
                    workbooks.add(workbook6);
                    workbooks.add(workbook7);
                    workbooks.add(workbook8);
                    ByteArrayOutputStream bos=null;
                    InputStream is=null;
                    FileOutputStream fileOut=null;
                    try{
                        //创建文件
                        //新建excel
                        HSSFWorkbook newExcelCreat = new HSSFWorkbook();
                        //将workbook写入到buffer中
                        for(Workbook workbook : workbooks){
                            // Each single-sheet workbook is serialized and re-read as an
                            // HSSFWorkbook so its first sheet can be copied into newExcelCreat.
                            // Every exported workbook is therefore made as .xls (ExcelType.HSSF).
                            bos = new ByteArrayOutputStream();//初始化创建字节流对象
                            workbook.write(bos);
                            //将开始的workbook写入到bos流中。
                            byte[] barray = bos.toByteArray();
                            is = new ByteArrayInputStream(barray);//将字节流传入ByteArrayInputStream中
                            //获取到新excel的中的数据
                            HSSFWorkbook fromExcel = new HSSFWorkbook(is);
                            //获取index  注意：获取sheet是从０开始的
                            HSSFSheet oldSheet = fromExcel.getSheetAt(0);
                            //在新的excel中创建sheet
                            HSSFSheet newSheet = newExcelCreat.createSheet(oldSheet.getSheetName());
                            //将老excel文件的内容读到新的excel中
                            PoiUtils.copySheet(newExcelCreat, oldSheet, newSheet);
                        }
                        // FileOutputStream replaces any file of the same name from an earlier
                        // export.
                        fileOut = new FileOutputStream(exportFile);
                        newExcelCreat.write(fileOut);
                    }catch (IOException i){
                        log.error(i.getMessage(),i);
                    }finally {
                        try{
                            if(null!=fileOut){
                                fileOut.close();
                            }
                            if(null!=is){
                                is.close();
                            }
                            if(null!=bos){
                                bos.close();
                            }
                        }catch (IOException i){
                            i.printStackTrace();
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * Both paths are made absolute and normalized before comparing, so "cctvFile/../x.xls" counts
     * as outside. Path.startsWith compares whole name elements, so a sibling folder named
     * "cctvFileX" is not inside "cctvFile". The folder itself is rejected as a target.
     */
    private static boolean isInsideDir(File dir, File target) {
        java.nio.file.Path base=dir.getAbsoluteFile().toPath().normalize();
        java.nio.file.Path resolved=target.getAbsoluteFile().toPath().normalize();
        return resolved.startsWith(base)&&!resolved.equals(base);
    }

    /**
     * Returns an empty DTO when the thin id is unknown. Otherwise it adds the picture address and
     * the parent flaw's resolved and CCTV line codes.
     */
    @Override
    public Result<CctvFlawThinDTO> thinInfo(Integer thinId) {
        CctvFlawThinDTO res=new CctvFlawThinDTO();
        HsCctvFlawThin thin=hsCctvFlawThinMapper.selectById(thinId);
        if(null!=thin){
            BeanUtils.copyProperties(thin,res);
            if(null!=thin.getFileId()){
                HsFile file=hsFileService.getById(thin.getFileId());
                if(null!=file){
                    res.setFilePath(file.getAddress());
                }
            }
            if(null!=thin.getFlawId()){
                HsCctvFlaw flaw=hsCctvFlawService.getById(thin.getFlawId());
                res.setLineCode(flaw.getLineCode());
                res.setCctvLineCode(flaw.getCctvLineCode());
            }
        }
        return Result.success(res);
    }

    /**
     * Builds the well view and expands the stored comma-separated file ids into file addresses. An
     * id list that is not numeric fails in Integer.valueOf.
     */
    @Override
    public Result<CctvMonitorWellDTO> wellDetail(Integer wellId) {
        CctvMonitorWellDTO res=new CctvMonitorWellDTO();
        HsCctvMonitorWell well=hsCctvMonitorWellMapper.selectById(wellId);
        if(null!=well){
            BeanUtils.copyProperties(well,res);
            List<String> filePaths=new ArrayList<>();
            if(StrUtil.isNotBlank(well.getFileIds())){
                List<Integer> fids=Arrays.asList(well.getFileIds().split(",")).stream().map(e->Integer.valueOf(e)).collect(Collectors.toList());
                List<HsFile> files=(List<HsFile>)hsFileService.listByIds(fids);
                for (HsFile hsFile:files){
                    filePaths.add(hsFile.getAddress());
                }
            }
            res.setFilePaths(filePaths);
        }
        return Result.success(res);
    }

    /**
     * Gathers what a map needs for one flaw: the start and end points of its line as nested
     * entries with code and coordinates, and every thin's coordinates, code and level. With no
     * resolved line, only the thins are filled.
     */
    @Override
    public Result flawMap(Integer flawId) {
        FlawMapDTO res=new FlawMapDTO();
        HsCctvFlaw flaw=hsCctvFlawService.getById(flawId);
        res.setId(flawId);
        HsLine line=hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode,flaw.getLineCode()));
        if(null!=line){
        //起点与终点
        HsPoint start=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getStartPoint()));
        HsPoint end=hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,line.getEndPoint()));
        if(null!=start){
            FlawMapDTO dto=new FlawMapDTO();
            dto.setId(start.getId());
            dto.setCode(start.getCode());
            dto.setLon(start.getX());
            dto.setLat(start.getY());
            res.setStartPoint(dto);
        }
        if(null!=end){
            FlawMapDTO dto=new FlawMapDTO();
            dto.setId(end.getId());
            dto.setCode(end.getCode());
            dto.setLon(end.getX());
            dto.setLat(end.getY());
            res.setEndPoint(dto);
        }
        }
        //获取缺陷点
        List<HsCctvFlawThin> thins=hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().eq(HsCctvFlawThin::getFlawId,flawId));
        if(CollUtil.isNotEmpty(thins)){
            List<FlawMapDTO> thinsm=new ArrayList<>();
            for (HsCctvFlawThin thin:thins){
                FlawMapDTO dto=new FlawMapDTO();
                dto.setId(thin.getId());
                dto.setType(thin.getThinCode());
                dto.setLon(thin.getX());
                dto.setLat(thin.getY());
                dto.setThinLevel(thin.getThinLevel());
                thinsm.add(dto);
            }
            res.setThins(thinsm);
        }
        return Result.success(res);
    }

    /**
     * Deletes assessment rows only. Line levels already written by disposeAssessColor are not
     * recalculated.
     */
    @Override
    public Result deleteAssess(List<Integer> ids) {
        hsCctvFlawAssessService.removeByIds(ids);
        return Result.success("成功");
    }

    /**
     * Builds the attachment sheet. Each file's stored address goes into the fileName column, the
     * same column diposeFileImports reads back as a path.
     */
    private List<CctvFileImportDTO> getCctvFileImportDTO(Integer infoId) {
        List<CctvFileImportDTO> res=new ArrayList<>();
        List<HsCctvCorrelationFile> files=hsCctvCorrelationFileService.list(new LambdaQueryWrapper<HsCctvCorrelationFile>()
                .eq(HsCctvCorrelationFile::getInfoId,infoId));
        List<Integer> fids=files.stream().map(e->e.getFileId()).collect(Collectors.toList());
        if(CollUtil.isNotEmpty(fids)){
            List<HsFile> files1=(List<HsFile>)hsFileService.listByIds(fids);
            for (HsFile hsFile:files1){
                CctvFileImportDTO dto=new CctvFileImportDTO();
                dto.setFileName(hsFile.getAddress());
                res.add(dto);
            }
        }
        return res;
    }

    /**
     * The join for the flaw sheet, one row per thin with its flaw's fields, is done by the mapper
     * query.
     */
    private List<CctvFlawThinImportDTO> getCctvThinImportDTO(Integer infoId) {
        List<CctvFlawThinImportDTO> res=hsCctvFlawThinMapper.getCctvThinImportDTO(infoId);
        return res;
    }

    /**
     * Numbers reverse rows from 1 in list order for the sequence column. The video path column
     * gets the HsFile address.
     */
    private List<CctvReverseImportDTO> getCctvReversImportDTO(Integer infoId) {
        List<CctvReverseImportDTO> res=new ArrayList<>();
        List<HsCctvReverse> reverses=hsCctvReverseService.list(new LambdaQueryWrapper<HsCctvReverse>().eq(HsCctvReverse::getInfoId,infoId));
        for (int i=0;i<reverses.size();i++){
            CctvReverseImportDTO dto=new CctvReverseImportDTO();
            HsCctvReverse reverse=reverses.get(i);
            BeanUtils.copyProperties(reverse,dto);
            dto.setXuhao(i+1);
            if(null!=reverse.getVideoId()){
                HsFile file=hsFileService.getById(reverse.getVideoId());
                dto.setVideoCurrentPath(file.getAddress());
            }
            res.add(dto);
        }
        return res;
    }

    /**
     * Copies the mapper's branch rows into import-sheet DTOs. Only properties with matching names
     * and types are carried over.
     */
    private List<CctvBranchPipeImportDTO> getCctvBranchImportDTO(Integer infoId) {
        List<CctvBranchPipeImportDTO> res=new ArrayList<>();
        List<BranchPipeDTO> dtos=hsCctvBranchPipeMapper.branchList(infoId);
        for (int i=0;i<dtos.size();i++){
            BranchPipeDTO branch=dtos.get(i);
            CctvBranchPipeImportDTO dto=new CctvBranchPipeImportDTO();
            BeanUtils.copyProperties(branch,dto);
            res.add(dto);
        }
        return res;
    }

    /**
     * Numbers rows from 1. ds is assigned explicitly after the bulk copy, which only fills
     * properties whose names and types match.
     */
    private List<CctvYwImportDTO> getCctvYwImportDTO(Integer infoId) {
        List<CctvYwImportDTO> res=new ArrayList<>();
        List<CctvYwMixDTO> dtos=hsCctvYwMixMapper.ywMixList(infoId);
        for (int i=0;i<dtos.size();i++){
            CctvYwMixDTO mix=dtos.get(i);
            CctvYwImportDTO dto=new CctvYwImportDTO();
            BeanUtils.copyProperties(mix,dto);
            dto.setDs(mix.getDs());
            dto.setXuhao(i+1);
            res.add(dto);
        }
        return res;
    }

    /**
     * Each well's file ids become a comma-joined list of addresses, the same comma form
     * disposeFiles splits on import.
     */
    private List<CctvMonitorWellImportDTO> getCctvWellImportDTO(Integer infoId) {
        List<CctvMonitorWellImportDTO> res=new ArrayList<>();
        List<CctvMonitorWellDTO> dtos=hsCctvMonitorWellMapper.wellList(infoId);
        for (CctvMonitorWellDTO well:dtos){
            CctvMonitorWellImportDTO dto=new CctvMonitorWellImportDTO();
            BeanUtils.copyProperties(well,dto);
            if(StrUtil.isNotBlank(well.getFileIds())){
                List<Integer> ids=Arrays.asList(well.getFileIds().split(",")).stream().map(e->Integer.valueOf(e)).collect(Collectors.toList());
                if(CollUtil.isNotEmpty(ids)){
                    List<HsFile> files=(List<HsFile>)hsFileService.listByIds(ids);
                    String adds=files.stream().map(e->e.getAddress()).collect(Collectors.joining(","));
                    dto.setFilePaths(adds);
                }
            }
            res.add(dto);
        }
        return res;
    }

    /**
     * The mapper returns the joined rows. Only fields whose names and types match the import DTO
     * are copied.
     */
    private List<CctvFlawAssessImportDTO> getCctvAssessImportDTO(Integer infoId) {
        List<CctvFlawAssessImportDTO> res=new ArrayList<>();
        List<FlawAssessDetailDTO> list=hsCctvFlawAssessMapper.flawAssessList(infoId);
        for (FlawAssessDetailDTO assess:list){
            CctvFlawAssessImportDTO dto=new CctvFlawAssessImportDTO();
            BeanUtils.copyProperties(assess,dto);
            res.add(dto);
        }
        return res;
    }

    /**
     * Always returns a list of exactly one DTO for the record, with the time range formatted as
     * start and end joined by "至". That is the form disposeCctvProject parses, so the export can
     * be imported again.
     */
    private List<CctvMonitorInfoImportDTO> getCctvMonitorInfoImportDTO(Integer infoId) {
        List<CctvMonitorInfoImportDTO> res=new ArrayList<>();
        CctvMonitorInfoImportDTO dto=new CctvMonitorInfoImportDTO();
        HsCctvMonitorInfo info=this.getById(infoId);
        BeanUtils.copyProperties(info,dto);
        DateTimeFormatter timeDtf=DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        if(null!=info.getMonitorStartTime()&&null!=info.getMonitorEndTime()){
            String ss=timeDtf.format(info.getMonitorStartTime());
            String ee=timeDtf.format(info.getMonitorEndTime());
            dto.setMonitorTime(ss+"至"+ee);
        }
        res.add(dto);
        return res;
    }

    /**
     * Registers each non-blank attachment name as an HsFile of type 1 and links it to the record
     * with name and suffix. Blank rows are skipped, and all links are saved in one batch.
     */
    private void diposeFileImports(Integer id, List<CctvFileImportDTO> fileImportDTOS) {
        List<HsCctvCorrelationFile> cctvCorrelationFiles=new ArrayList<>();
        for (CctvFileImportDTO fileImport:fileImportDTOS){
            if(StrUtil.isNotBlank(fileImport.getFileName())){
               HsFile file=disposeFile(fileImport.getFileName(),1);
               HsCctvCorrelationFile file1=new HsCctvCorrelationFile();
               file1.setFileId(file.getId());
               file1.setInfoId(id);
               file1.setFileName(file.getFileName());
               // The suffix is taken from the built address, after its last ".". An address
               // without "." yields the whole address.
               int las=file.getAddress().lastIndexOf(".");
               file1.setFileSuffix(file.getAddress().substring(las+1,file.getAddress().length()));
                cctvCorrelationFiles.add(file1);
            }
        }
        if(CollUtil.isNotEmpty(cctvCorrelationFiles)){
            hsCctvCorrelationFileService.saveOrUpdateBatch(cctvCorrelationFiles);
        }
    }

    /**
     * Turns a comma list of paths into a comma list of new HsFile ids. All spaces are removed,
     * empty entries are skipped, and the trailing comma is cut. Input " a.jpg, ,b.jpg" creates two
     * files and gives, for example, "12,13". Input with no usable path gives an empty string.
     */
    private String disposeFiles(String filePaths, Integer type) {
        String fids="";
        List<String> paths= Arrays.asList(filePaths.replaceAll(" ",
                "").split(","));
        for (String path:paths){
            if(StrUtil.isNotBlank(path)){
                HsFile file=disposeFile(path.replaceAll(" ", ""),type);
                fids=fids+file.getId()+",";
            }
        }
        if(StrUtil.isNotBlank(fids)){
            fids=fids.substring(0,fids.length()-1);
        }
        return fids;
    }

    /**
     * Creates and saves one new HsFile for a path, with no check for an existing row with the same
     * address. The address is the base URL, a "/", and the path with all spaces removed. The name
     * is the part after the last "/" of the original path, spaces kept. For "img/a b.jpg" the
     * address ends in "/img/ab.jpg" and the name is "a b.jpg".
     */
    public HsFile disposeFile(String path,Integer type){
        HsFile file=new HsFile();
        file.setFileType(type);
        file.setAddress(tyyCctvUrl+"/"+path.replaceAll(" ",""));
        String name=null;
        if(path.contains("/")){
            int index=path.lastIndexOf("/");
            name=path.substring(index+1,path.length());
        }else {
            name=path.substring(0,path.length());
        }
        file.setFileName(name);
        // Saved at once so the caller can read the generated id from the returned object.
        hsFileService.saveOrUpdate(file);
        return file;
    }
}
