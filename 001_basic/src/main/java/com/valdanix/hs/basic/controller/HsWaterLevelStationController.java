/*
 * Serves paging, uniqueness checks, create and edit, detail, Excel import and Excel export for
 * level stations under /hsWaterLevelStation, delegating each operation to
 * HsWaterLevelStationService. Most endpoints return the service Result unchanged. The two export
 * endpoints instead write a POI Workbook built by the service straight into the servlet response
 * as a download, choosing the filename header by browser. Any failure while writing becomes a
 * UnifiedException.
 */
package com.valdanix.hs.basic.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.WaterLevelDetailDTO;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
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
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 液位站
 */
@RestController
@RequestMapping("/hsWaterLevelStation")
@Api(tags = "液位站")
public class HsWaterLevelStationController {
    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;

    /**
     * Per the parameter notes, code matches a station code or a name, and type 1 is ultrasonic
     * while type 2 is pressure-based. Null filters are passed on unchanged.
     */
    @GetMapping("getAllByPage")
    @ApiOperation(value = "分页获取所有液位设备")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "站点编码或名称"),
            @ApiImplicitParam(name = "isOnline", value = "是否在线"),
            @ApiImplicitParam(name = "type", value = "类型 1超声波 2压力式")
    })
    public Result getAllByPage(Page page, String code, Boolean isOnline, Integer type) {
        return hsWaterLevelStationService.getAllByPage(page, code, isOnline, type);
    }

    @PostMapping("deleteByIds")
    @ApiOperation(value = "批量删除")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
        return hsWaterLevelStationService.deleteByIds(ids);
    }

    /**
     * For this and the other two judge endpoints, the notes require id when editing, while a new
     * record omits it.
     */
    @GetMapping("judgeCode")
    @ApiOperation(value = "判断液位设备编码是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "编码", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeCode(String code, Integer id) {
        return hsWaterLevelStationService.judgeCode(code, id);
    }

    @GetMapping("judgeName")
    @ApiOperation(value = "判断液位设备名称是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeName(String name, Integer id) {
        return hsWaterLevelStationService.judgeName(name, id);
    }

    /**
     * Checks whether the manhole given by code is already bound, following the same id rule as the
     * other judge endpoints.
     */
    @GetMapping("judgeManHole")
    @ApiOperation(value = "判断窨井是否被绑定")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeManHole(String code, Integer id) {
        return hsWaterLevelStationService.judgeManHole(code, id);
    }

    /**
     * A single endpoint handles both create and edit. The body passes bean validation before the
     * service decides which one applies.
     */
    @PostMapping("addOrUpdate")
    @ApiOperation(value = "新增或修改液位设备")
    public Result addOrUpdate(@RequestBody @Valid WaterLevelDetailDTO detailDTO) {
        return hsWaterLevelStationService.addOrUpdate(detailDTO);
    }

    @GetMapping("getDetail")
    @ApiOperation(value = "获取设备详情，根据ID")
    public Result<WaterLevelDetailDTO> getDetail(Integer id) {
        return hsWaterLevelStationService.getDetail(id);
    }

    @GetMapping("getDetailByCode")
    @ApiOperation(value = "获取设备详情，根据Code")
    public Result<WaterLevelDetailDTO> getDetailByCode(String code) {
        return hsWaterLevelStationService.getDetailByCode(code);
    }

    /**
     * 导出液位设备台账
     */
    @GetMapping(value = "/exportWaterLevel")
    @ApiOperation(value = "导出液位设备")
    public void exportWaterLevel(HttpServletRequest request, HttpServletResponse response, String code) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        // The workbook is built before the try block. A failure inside the service therefore
        // propagates as is instead of being replaced by the generic export error.
        Workbook workbook = hsWaterLevelStationService.exportWaterLevel(code);
        String fileName = "液位设备";
        // The suffix comes from the workbook itself and is appended after encoding, so only the
        // base name is encoded.
        String suffix = ExcelHelper.suffix(workbook);
        try {
            // Reset clears any status, headers and buffered body set earlier, so only the headers
            // below reach the client.
            response.reset();
            // A request without a User-Agent header is served like any browser other than Firefox.
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            // Firefox gets a quoted filename whose UTF-8 bytes are re-read as ISO-8859-1, so the
            // raw bytes pass through the header. Every other client gets the name percent-encoded
            // as UTF-8 and unquoted.
            if (UserAgent.indexOf("firefox") >= 0) {
                response.setHeader("content-disposition", "attachment;filename=\"" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + suffix + "\"");
            } else {
                response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + suffix);
            }
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");
            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            workbook.write(bufferedOutPut);
            // Flushing pushes the buffered workbook bytes into the servlet stream before the
            // streams are closed.
            bufferedOutPut.flush();
            if (bufferedOutPut != null) {
                bufferedOutPut.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {
            // Any exception from header encoding, stream access or the workbook write ends up
            // here. It is replaced by a fixed-message UnifiedException and the original cause is
            // dropped.
            throw new UnifiedException("导出失败");
        }
    }

    /**
     * 导出液位设备台账模板
     */
    @ApiOperation(value = "导出液位设备模板")
    @GetMapping(value = "/exportWaterLevelTemplate")
    public void exportWaterLevelTemplate(HttpServletRequest request, HttpServletResponse response) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        // Follows the same download flow as exportWaterLevel, but sends the service's template
        // workbook under its own file name and takes no filter.
        Workbook workbook = hsWaterLevelStationService.exportWaterLevelTemplate();
        String fileName = "液位设备模板";
        String suffix = ExcelHelper.suffix(workbook);
        try {
            response.reset();
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            if (UserAgent.indexOf("firefox") >= 0) {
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
     * Spring binds the upload from the multipart part named file. Parsing and saving its rows are
     * left to the service.
     */
    @PostMapping("importWaterLevel")
    @ApiOperation(value = "导入水位设备")
    public Result importWaterLevel(MultipartFile file) {
        return hsWaterLevelStationService.importWaterLevel(file);
    }
}
