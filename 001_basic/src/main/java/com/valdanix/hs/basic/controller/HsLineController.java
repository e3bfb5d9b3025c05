/*
 * Exposes CRUD, paging, lookup and Excel import and export endpoints for pipe line segments,
 * mostly delegating to the injected line service. Most handlers return the service's Result
 * directly. The event, inspection and flow-detail handlers instead wrap a raw service value in
 * Result.success. The two export handlers get a POI Workbook from the service and stream it as a
 * download, setting the file name header differently for Firefox. Any failure inside that
 * streaming is turned into a UnifiedException.
 */
package com.valdanix.hs.basic.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.AppLineRequestDTO;
import com.valdanix.hs.basic.api.dto.response.AppLineDTO;
import com.valdanix.hs.basic.api.dto.response.FlowCureDTO;
import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.ExcelHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 管线 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/hsLine")
@Api(tags = "管线")
public class HsLineController {

    /**
     * Injected by Spring and shared by every handler.
     */
    @Resource
    private HsLineService hsLineService;

    /**
     * The id is documented as required only when editing, so the service can exclude that record
     * when checking whether the code is taken.
     */
    @ApiOperation("判断管段编号是否存在")
    @GetMapping("judgeCode")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "管段编号", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeCode(String code, Integer id) {
        return hsLineService.judgeCode(code, id);
    }

    /**
     * One endpoint handles both create and update, and the service decides which applies. The body
     * must pass bean validation first.
     */
    @PostMapping("addOrUpdate")
    @ApiOperation(value = "新增或修改管线")
    public Result addOrUpdate(@RequestBody @Valid HsLineDetailDTO detailDTO) {
        return hsLineService.addOrUpdate(detailDTO);
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情(根据ID)")
    public Result<HsLineDetailDTO> detail(Integer id) {
        return hsLineService.detail(id);
    }

    /**
     * 根据管段编码获取事件列表
     */
    @GetMapping("/{code}/event")
    @ApiOperation(value = "获取管段事件列表")
    public Result<List<EventDTO>> getEvent(@PathVariable("code") String code) {
        // The service returns a bare list here, so the controller wraps it as a success result
        // itself.
        return Result.success(hsLineService.getEvent(code));
    }

    /**
     * 根据管段编码获取任务执行记录列表
     */
    @GetMapping("/{code}/inspect")
    @ApiOperation(value = "获取管段事件列表")
    public Result<List<TaskExecutorRecordDTO>> getInspect(@PathVariable("code") String code) {
        // Same wrapping as getEvent, keyed by the segment code taken from the path.
        return Result.success(hsLineService.getInspect(code));
    }

    @GetMapping("detailByCode")
    @ApiOperation(value = "详情(根据code)")
    public Result<HsLineDetailDTO> detailByCode(String code) {
        return hsLineService.detailByCode(code);
    }


    @GetMapping("detailByCodeNew")
    @ApiOperation(value = "详情(根据code  新)")
    public Result<LineDetailDTO> detailByCodeNew(String code) {
        return hsLineService.detailByCodeNew(code);
    }

    /**
     * The id list comes as a JSON array in the body, not as query parameters.
     */
    @PostMapping("deleteByIds")
    @ApiOperation(value = "删除")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        return hsLineService.deleteByIds(ids);
    }

    /**
     * All filters are optional strings and arrive as null when left out. Content is documented as
     * one search term matched against the code, both end point numbers and the road.
     */
    @GetMapping("getAllByPage")
    @ApiOperation(value = "分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "管线性质"),
            @ApiImplicitParam(name = "lineType", value = "线型"),
            @ApiImplicitParam(name = "texture", value = "材质"),
            @ApiImplicitParam(name = "content", value = "编号/起点点号/终点点号/所在道路"),
            @ApiImplicitParam(name = "ds", value = "管径"),
            @ApiImplicitParam(name = "deepWay", value = "埋设方式")
    })
    public Result<IPage<HsLine>> getAllByPage(Page page, String type, String lineType, String texture, String content, String ds, String deepWay) {
        return hsLineService.getAllByPage(page, type, lineType, texture, content,ds,deepWay);
    }

    /**
     * The export runs the same filters as the page query but without paging.
     */
    @GetMapping("/exportLine")
    @ApiOperation("导出管线数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "管线性质"),
            @ApiImplicitParam(name = "lienType", value = "线型"),
            @ApiImplicitParam(name = "texture", value = "材质"),
            @ApiImplicitParam(name = "content", value = "编号/起点点号/终点点号/所在道路")
    })
    public void exportLine(HttpServletRequest request, HttpServletResponse response, String type, String lineType, String texture, String content) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        // The workbook is built before the try block, so an exception from the service propagates
        // as thrown rather than becoming the fixed export-failure message.
        Workbook workbook = hsLineService.exportLine(type, lineType, texture, content);
        String fileName = "管线数据";
        // The suffix is appended after encoding below, so it stays readable while the base name is
        // encoded.
        String suffix = ExcelHelper.suffix(workbook);
        try {
            //清空response
            response.reset();
            //解决中文乱码问题
            String UserAgent = request.getHeader("USER-AGENT");
            // For Firefox, the UTF-8 bytes of the name are re-read as ISO-8859-1 and quoted, so
            // the header holds the raw UTF-8 bytes. Other browsers get a percent-encoded name, for
            // example 管 becomes %E7%AE%A1.
            if (UserAgent != null && UserAgent.toLowerCase().indexOf("firefox") >= 0) {
                response.setHeader("content-disposition", "attachment;filename=\"" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + suffix + "\"");
            } else {
                response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + suffix);
            }
            // The Excel MIME type is sent whatever suffix ExcelHelper returned.
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");

            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            // Writing goes through a buffer, and the flush pushes the last buffered bytes to the
            // servlet stream before closing.
            workbook.write(bufferedOutPut);
            bufferedOutPut.flush();
            if (bufferedOutPut != null) {
                bufferedOutPut.close();
            }
            if (output != null) {
                output.close();
            }

        } catch (Exception e) {
            // Every checked or runtime failure in the try becomes this single message, and the
            // original exception is not attached.
            throw new UnifiedException("导出失败");
        }
    }

    /**
     * Uses the same download steps as exportLine, but the service builds the workbook with no
     * filters.
     */
    @ApiOperation("导出管线模板")
    @GetMapping("exportLineTemplate")
    public void exportLineTemplate(HttpServletRequest request, HttpServletResponse response) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        Workbook workbook = hsLineService.exportLineTemplate();
        String fileName = "管线导入模板";
        String suffix = ExcelHelper.suffix(workbook);
        try {
            //清空response
            response.reset();
            //解决中文乱码问题
            String UserAgent = request.getHeader("USER-AGENT");
            if (UserAgent != null && UserAgent.toLowerCase().indexOf("firefox") >= 0) {
                // Same browser-dependent file name handling as in exportLine.
                response.setHeader("content-disposition", "attachment;filename=\"" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + suffix + "\"");
            } else {
                response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + suffix);
            }
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");

            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            workbook.write(bufferedOutPut);
            bufferedOutPut.flush();
            if (bufferedOutPut != null) {
                bufferedOutPut.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {
            throw new UnifiedException("导出失败");
        }
    }

    /**
     * The upload is bound as a multipart part named file, and parsing and saving are done by the
     * service.
     */
    @PostMapping("importLine")
    @ApiOperation("导入管线")
    public Result importLine(MultipartFile file) {
        return hsLineService.importLine(file);
    }

    /**
     * The request DTO is bound from query parameters through its fields, not from a JSON body.
     */
    @GetMapping("appLinePage")
    @ApiOperation("app管段列表")
    public Result<IPage<AppLineDTO>> appLinePage(AppLineRequestDTO requestDTO) {
        return hsLineService.appLinePage(requestDTO);
    }

    /**
     * The start and end times are bound from query strings into LocalDateTime, so their format
     * must be one Spring can convert. The service's return value is wrapped as a success result.
     */
    @GetMapping("lineDataDetail")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "lineCode", value = "管线编号"),
            @ApiImplicitParam(name = "startTime", value = "起始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间")
    })
    public Result<FlowCureDTO> lineDataDetail(String lineCode, LocalDateTime startTime , LocalDateTime endTime) {
        return Result.success(hsLineService.lineDataDetail(lineCode, startTime, endTime));
    }
}
