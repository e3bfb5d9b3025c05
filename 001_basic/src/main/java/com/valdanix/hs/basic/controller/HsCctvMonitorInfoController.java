/*
 * REST endpoints under /hsCctvMonitorInfo for CCTV inspection reports and their sub-records: flaws
 * and their detail items, flaw assessments, inspection wells, rain/sewage mixed connections,
 * attachments, branch pipes and inverted siphons. Nearly every handler binds request parameters or
 * a validated JSON body and hands them to the injected service, returning the service's Result
 * unchanged. The per-report import endpoints instead ignore the service outcome and return a fixed
 * success message. Export is the one handler with its own logic: the service produces a local
 * directory, which the controller zips into the response and then deletes.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import com.valdanix.hs.basic.api.dto.response.FlawTotalDTO;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorInfo;
import com.valdanix.hs.basic.dao.entity.HsCctvReverse;
import com.valdanix.hs.basic.service.HsCctvMonitorInfoService;
import com.valdanix.hs.basic.util.ZipUtils;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * cctv检测信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsCctvMonitorInfo")
@Api(tags = "cctv检测信息")
public class HsCctvMonitorInfoController {

    @Resource
    private HsCctvMonitorInfoService hsCctvMonitorInfoService;

    @ApiOperation(value = "总导入")
    @PostMapping("importMonitorInfo")
    public Result importMonitorInfo(MultipartFile file) throws ParseException {
        return hsCctvMonitorInfoService.importMonitorInfo(file);
    }
    @ApiOperation(value = "总导出")
    @CrossOrigin(origins = "*")
    @PostMapping("exportMonitorInfo")
    public void exportMonitorInfo(HttpServletResponse response, @RequestBody @Valid List<Integer> ids) throws IOException {
        // The service receives the response and the validated id list and returns the path of the
        // directory to export. That path must name an existing directory, because the cleanup
        // below walks its listing and then removes it.
        String url = hsCctvMonitorInfoService.exportMonitorInfo(response, ids);
        // The download name is always cctvFile.zip, whatever ids were requested.
        String filename = "cctvFile" +".zip";

        //设置ContentType响应格式
        response.setContentType("APPLICATION/OCTET-STREAM");
        //设置Content-Disposition
        response.setHeader("Content-Disposition", "attachment; filename=" + new String(filename.getBytes("gb2312"), "ISO8859-1"));
        //设置跨域访问
        response.setHeader("Access-Control-Allow-Origin", "*");

        //压缩流
        ZipOutputStream zos = new ZipOutputStream(response.getOutputStream());
        // The headers above are set before the first zip byte is written, because headers can no
        // longer change once the response is committed.
        try {
            //压缩导出目录
            ZipUtils.doCompress(url, zos);
            // Commits the response, sending the headers and any buffered zip data to the client.
            response.flushBuffer();
        } catch (Exception e){
            // Compression errors are only printed. The client still gets whatever bytes were
            // already streamed, with no error status.
            e.printStackTrace();
        }finally {
            //关闭流，删除本地缓存文件
            try {
                // Closing writes the zip's central directory and the response stream. The nested
                // finally still runs the local cleanup if close throws.
                zos.close();
            } finally {
                // Cleanup deletes only the directory's direct children, then the directory itself.
                // A directory only deletes once it is empty, so the order matters. Delete results
                // are not checked.
                File file = new File(url);
                File[] files = file.listFiles();
                for (File file1 : files) {
                    file1.delete();
                }
                file.delete();
            }
        }
    }

    @ApiOperation(value = "获取CCTV检测信息")
    @GetMapping("getAllByPage")
    @ApiImplicitParams({
            // The single code value is matched against report number, inspection agency or project
            // name. startTime and endTime bound the inspection end time as Long values.
            @ApiImplicitParam(name = "code", value = "报告编号/检测机构/工程名称"),
            @ApiImplicitParam(name = "startTime", value = "（检测结束）开始时间"),
            @ApiImplicitParam(name = "endTime", value = "（检测结束）结束时间")
    })
    public Result<IPage<CctvInfoDetailDTO>> getAllByPage(Page page, String code,
                                                         Long startTime, Long endTime) {
        // Page is filled from request parameters that match its properties, such as current and
        // size, through Spring data binding.
        return hsCctvMonitorInfoService.getAllByPage(page, code,startTime,endTime);
    }
    @ApiOperation(value = "判断检测信息唯一性")
    @GetMapping("judgeSole")
    @ApiImplicitParams({
            // Forwards the id of an existing record together with the report code and time range.
            // The uniqueness rule itself lives in the service.
            @ApiImplicitParam(name = "id", value = "主键ID"),
            @ApiImplicitParam(name = "code", value = "报告编号"),
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间")
    })
    public Result judgeSole(Integer id, String code, Long startTime, Long endTime) {
        return hsCctvMonitorInfoService.judgeSole(id, code, startTime, endTime);
    }


    @ApiOperation(value = "新增或编辑报告")
    @PostMapping("addOrUpdate")
    public Result addOrUpdate(@RequestBody @Valid HsCctvMonitorInfo hsMbrInfo){
        return hsCctvMonitorInfoService.addOrUpdate(hsMbrInfo);
    }

    @ApiOperation(value = "删除cctv")
    @PostMapping("deleteByIds")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteByIds(ids);
    }
    @ApiOperation(value = "获取CCTV检测信息详情")
    @GetMapping("getDetailById")
    public Result<CctvInfoDetailDTO> getDetailById(Integer id){
        // A single report is looked up by the id query parameter.
        return hsCctvMonitorInfoService.getDetailById(id);
    }

    @ApiOperation(value = "视频查看列表")
    @GetMapping("listVideosByMonitorId")
    public Result<List<HsFileDTO>> listVideosByMonitorId(Integer monitorId){
        // Lists video files for one inspection, keyed by monitorId.
        return hsCctvMonitorInfoService.listVideosByMonitorId(monitorId);
    }

    @ApiOperation(value = "新增或编辑缺陷细项")
    @PostMapping("addOrUpdateFlaw")
    public Result addOrUpdateFlaw(@RequestBody @Valid CctvFlawDTO cctvFlawDTO){
        // The same DTO drives both creating and editing a pipe-segment flaw.
        return hsCctvMonitorInfoService.addOrUpdateFlaw(cctvFlawDTO);
    }

    @ApiOperation(value = "删除缺陷细项-缺陷信息")
    @PostMapping("deleteThin")
    public Result deleteThin(@RequestBody @Valid List<Integer> ids){
        // deleteThin removes flaw detail items, while deleteLineFlaw below removes whole
        // pipe-segment flaw records.
        return hsCctvMonitorInfoService.deleteThin(ids);
    }

    @ApiOperation(value = "删除缺陷细项-管段")
    @PostMapping("deleteLineFlaw")
    public Result deleteLineFlaw(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteLineFlaw(ids);
    }

    @ApiOperation(value = "缺陷细项-管段详情")
    @GetMapping("flawDetail")
    public Result<CctvFlawDTO> flawDetail (Integer id) {
        return hsCctvMonitorInfoService.flawDetail(id);
    }

    @ApiOperation(value = "缺陷细项-细项详情")
    @GetMapping("thinInfo")
    public Result<CctvFlawThinDTO> thinInfo (Integer thinId) {
        return hsCctvMonitorInfoService.thinInfo(thinId);
    }

    @ApiOperation(value = "缺陷地图")
    @GetMapping("flawMap")
    public Result<FlawMapDTO> flawMap (Integer flawId) {
        // The map view for a flaw is keyed by the flaw id.
        return hsCctvMonitorInfoService.flawMap(flawId);
    }


    @ApiOperation(value = "缺陷细项-分页")
    @GetMapping("flawPage")
    @ApiImplicitParams({
            // flawType filters by whether a segment has flaws: 1 means it has, 2 means it has
            // none. infoId limits results to one report.
            @ApiImplicitParam(name = "lineCode", value = "管段编号"),
            @ApiImplicitParam(name = "flawType", value = "缺陷数 1：有 2：无"),
            @ApiImplicitParam(name = "infoId", value = "报告ID")
    })
    public Result<IPage<CctvFlawDTO>> flawPage (Page page, String lineCode, Integer flawType, Integer infoId) {
        return hsCctvMonitorInfoService.flawPage(page, lineCode, flawType, infoId);
    }
    @ApiOperation(value = "缺陷细项导入")
    @PostMapping("importFlaw")
    public Result importFlaw(Integer infoId, MultipartFile file) {
        // The service return value is discarded. The fixed success message is sent whenever the
        // call returns without throwing, so failures surface only as exceptions.
        hsCctvMonitorInfoService.importFlaw(infoId, file);
        return Result.success("保存管道缺陷表成功");
    }

    @ApiOperation(value = "缺陷统计")
    @GetMapping("flawTotal")
    public Result<FlawTotalDTO> constitutiveTotal (Integer infoId) {
        // Served at flawTotal even though the method name differs; the mapping alone decides the
        // route.
        return hsCctvMonitorInfoService.constitutiveTotal(infoId);
    }

    @ApiOperation(value = "新增或编辑缺陷评估")
    @PostMapping("addOrUpdateFlawAssess")
    public Result<FlawAssessDetailDTO> addOrUpdateFlawAssess(@RequestBody @Valid FlawAssessDetailDTO flawAssessDetailDTO){
        // Both add and edit go through the service's updateFlawAssess, which returns the resulting
        // DTO.
        return hsCctvMonitorInfoService.updateFlawAssess(flawAssessDetailDTO);
    }

    @ApiOperation(value = "缺陷评估分页")
    @GetMapping("flawAssessPage")
    public Result<IPage<FlawAssessDetailDTO>> flawAssessPage(Page page, String lineCode, Integer infoId) {
        return hsCctvMonitorInfoService.flawAssessPage(page, lineCode, infoId);
    }

    @ApiOperation(value = "缺陷评估删除")
    @PostMapping("deleteAssess")
    public Result deleteAssess(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteAssess(ids);
    }

    @ApiOperation(value = "缺陷评估导入")
    @PostMapping("importAssess")
    public Result importAssess(Integer infoId, MultipartFile file) {
        // Like the other imports, success is reported unless the service throws.
        hsCctvMonitorInfoService.importAssess(infoId, file);
        return Result.success("保存缺陷评估状况成功");
    }

    @ApiOperation(value = "缺陷评估详情")
    @GetMapping("flawAssessDetail")
    public Result<FlawAssessDetailDTO> flawAssessDetail (Integer id) {
        return hsCctvMonitorInfoService.flawAssessDetail(id);
    }


    @ApiOperation(value = "新增/编辑检查井")
    @PostMapping("addOrUpdateWell")
    public Result<CctvMonitorWellDTO> addOrUpdateWell(@RequestBody @Valid CctvMonitorWellDTO cctvMonitorWellDTO){
        return hsCctvMonitorInfoService.addOrUpdateWell(cctvMonitorWellDTO);
    }

    @ApiOperation(value = "检查井分页")
    @GetMapping("wellPage")
    @ApiImplicitParams({
            // isSink is a Boolean, so it is null when omitted. pointCode is the inspection well
            // number.
            @ApiImplicitParam(name = "pointCode", value = "检查井号"),
            @ApiImplicitParam(name = "isSink", value = "井盖下沉或凸起"),
            @ApiImplicitParam(name = "infoId", value = "报告ID")
    })
    public Result<IPage<CctvMonitorWellDTO>> wellPage(Page page, String pointCode, Boolean isSink, Integer infoId) {
        return hsCctvMonitorInfoService.wellPage(page, pointCode, isSink, infoId);
    }

    @ApiOperation(value = "检查井详情")
    @GetMapping("wellDetail")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wellId", value = "检查井ID")
    })
    public Result<CctvMonitorWellDTO> wellDetail(Integer wellId) {
        return hsCctvMonitorInfoService.wellDetail(wellId);
    }

    @ApiOperation(value = "检查井导入")
    @PostMapping("importMonitorWell")
    public Result importMonitorWell(Integer infoId, MultipartFile file) {
        // Imports wells into the report given by infoId; the success message is fixed.
        hsCctvMonitorInfoService.importMonitorWell(infoId, file);
        return Result.success("保存检查井排查情况成功");
    }

    @ApiOperation(value = "删除检查井")
    @PostMapping("deleteWells")
    public Result deleteWells(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteWells(ids);
    }

    @ApiOperation(value = "新增/编辑雨污混接")
    @PostMapping("addOrUpdateYwMix")
    public Result<CctvYwMixDTO> addOrUpdateYwMix(@RequestBody @Valid CctvYwMixDTO cctvYwMixDTO){
        // Create and edit share this endpoint; the service returns the saved DTO.
        return hsCctvMonitorInfoService.addOrUpdateYwMix(cctvYwMixDTO);
    }

    @ApiOperation(value = "雨污混接分页")
    @GetMapping("ywMixPage")
    public Result<IPage<CctvYwMixDTO>> ywMixPage(Page page, Integer infoId) {
        return hsCctvMonitorInfoService.ywMixPage(page, infoId);
    }
    @ApiOperation(value = "雨污混接删除")
    @PostMapping("deleteYwMix")
    public Result deleteYwMix(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteYwMix(ids);
    }

    @ApiOperation(value = "雨污混接导入")
    @PostMapping("importYwMix")
    public Result importYwMix(Integer infoId, MultipartFile file) {
        hsCctvMonitorInfoService.importYwMix(infoId, file);
        return Result.success("保存雨污水混接情况成功");
    }

    @ApiOperation(value = "相关附件分页")
    @GetMapping("correFilePage")
    public Result<IPage<CctvCorrelationFileDTO>> correFilePage(Page page, Integer infoId){
        // Attachments are paged per report through infoId.
        return hsCctvMonitorInfoService.correFilePage(page,infoId);
    }

    @ApiOperation(value = "新增相关附件")
    @PostMapping("addCorreFile")
    public Result addCorreFile(@RequestBody @Valid CctvCorrelationFileDTO cctvCorrelationFileDTO){
        // Only adding is exposed for attachments; there is no edit endpoint.
        return hsCctvMonitorInfoService.addCorreFile(cctvCorrelationFileDTO);
    }

    @ApiOperation(value = "相关附件删除")
    @PostMapping("deleteCorres")
    public Result deleteCorres(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteCorres(ids);
    }

    @ApiOperation(value = "新增或修改支管")
    @PostMapping("addBranchPipe")
    public Result addBranchPipe(@RequestBody @Valid BranchPipeDTO branchPipeDTO){
        // Despite the path name, this endpoint handles both adding and editing branch pipes.
        return hsCctvMonitorInfoService.addBranchPipe(branchPipeDTO);
    }

    @ApiOperation(value = "删除支管")
    @PostMapping("deleteBranchs")
    public Result deleteBranchs(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteBranchs(ids);
    }

    @ApiOperation(value = "支管分页查询")
    @GetMapping("branchPage")
    public Result<IPage<BranchPipeDTO>> branchPage(Page page, Integer infoId){
        return hsCctvMonitorInfoService.branchPage(page, infoId);
    }

    @ApiOperation(value = "支管导入")
    @PostMapping("importBranchPipe")
    public Result importBranchPipe(Integer infoId, MultipartFile file) {
        hsCctvMonitorInfoService.importBranchPipe(infoId, file);
        return Result.success("保存支管信息排查情况成功");
    }


    @ApiOperation(value = "倒虹管新增或编辑")
    @PostMapping("addOrUpdateReverse")
    public Result addOrUpdateReverse(@RequestBody @Valid HsCctvReverse hsCctvReverse){
        // Takes the HsCctvReverse entity directly, but reversePage returns CctvReverseDTO.
        return hsCctvMonitorInfoService.addOrUpdateReverse(hsCctvReverse);
    }

    @ApiOperation(value = "倒虹管分页查询")
    @GetMapping("reversePage")
    public Result<IPage<CctvReverseDTO>> reversePage(Page page, Integer infoId){
        return hsCctvMonitorInfoService.reversePage(page,infoId);
    }

    @ApiOperation(value = "删除倒虹管")
    @PostMapping("deleteReverse")
    public Result deleteReverse(@RequestBody @Valid List<Integer> ids){
        return hsCctvMonitorInfoService.deleteReverse(ids);
    }

    @ApiOperation(value = "倒虹管导入")
    @PostMapping("importReverse")
    public Result importReverse(Integer infoId, MultipartFile file) {
        // Imports inverted siphons for the report infoId; success is reported unless the service
        // throws.
        hsCctvMonitorInfoService.importReverse(infoId, file);
        return Result.success("保存倒虹管排查情况成功");
    }
}
