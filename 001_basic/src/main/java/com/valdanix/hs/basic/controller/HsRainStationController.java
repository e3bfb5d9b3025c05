/*
 * Exposes HTTP endpoints for rain stations: paging, uniqueness checks on code and name, create or
 * update, detail lookup, bulk delete, Excel export of data and template, and import. Most methods
 * pass their input to HsRainStationService and return its Result unchanged. The two export
 * endpoints build the download here in a fixed order: reset the response, set a browser-specific
 * file name header, then write the POI Workbook through a buffered stream.
 */
package com.valdanix.hs.basic.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.RainDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.service.HsRainStationService;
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
 * <p>
 * 雨量站 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsRainStation")
@Api(tags = "雨量站")
public class HsRainStationController {

    /**
     * Injected by the container and used by every endpoint; it is the only state the controller
     * holds.
     */
    @Resource
    private HsRainStationService hsRainStationService;

    /**
     * @param code 编码/名称
     * @param page 分页参数
     * @param isOnline 是否在线  false：在线 true:离线
     * @return com.valdanix.hs.common.api.Result<com.baomidou.mybatisplus.core.metadata.IPage<com.valdanix.hs.basic.dao.entity.HsRainStation>>
     * @description 分页方法:获取所有流量站
     **/
    @GetMapping(value = "getAllByPage")
    @ApiOperation(value = "分页获取所有流量站")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "编码/名称"),
            @ApiImplicitParam(name = "isOnline", value = "是否在线  false：在线 true:离线")
    })
    public Result<IPage<HsRainStation>> getAllByPage(Page page, String code, Boolean isOnline) {
        // The code filter, per its doc, matches against code or name; isOnline stays null when not
        // sent.
        return hsRainStationService.getAllByPage(page, code, isOnline);
    }

    /**
     * @param ids 雨量站ids
     * @return com.valdanix.hs.common.api.Result
     * @description 批量删除
     **/
    @PostMapping(value = "deleteByIds")
    @ApiOperation(value = "批量删除")
    public Result deleteByIds( @RequestBody @Valid List<Integer> ids) {
        // The ids come from a JSON array in the body, e.g. [4, 9], and are handed over as one
        // list.
        return hsRainStationService.deleteByIds(ids);
    }

    /**
     * @param code 编码
     * @param id   非新增必传
     * @return com.valdanix.hs.common.api.Result
     * @description 判断编码是否存在
     **/
    @GetMapping(value = "judgeCode")
    @ApiOperation(value = "判断雨量站编码是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "编码", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeCode(String code, Integer id) {
        // id is optional, so for a new station it reaches the service as null.
        return hsRainStationService.judgeCode(code, id);
    }

    /**
     * @param name name
     * @param id   非新增必传
     * @return com.valdanix.hs.common.api.Result
     * @description 判断名称是否存在
     **/
    @GetMapping(value = "judgeName")
    @ApiOperation(value = "判断雨量站名称是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeName(String name, Integer id) {
        // Mirrors judgeCode but checks the name; id again may be null.
        return hsRainStationService.judgeName(name, id);
    }

    /**
     * @param rainDetailDto 雨量站对象
     * @return com.valdanix.hs.common.api.Result
     * @description 新增或修改雨量站
     **/
    @PostMapping(value = "addOrUpdate")
    @ApiOperation(value = "新增或修改雨量站")
    public Result addOrUpdate(@RequestBody @Valid RainDetailDTO rainDetailDto) {
        // @Valid makes bean validation run during binding, so an invalid DTO is rejected before
        // the service is called.
        return hsRainStationService.addOrUpdate(rainDetailDto);
    }

    /**
     * @param id  站点id
     * @return com.valdanix.hs.common.api.Result
     * @description 获取站点详情,根据ID
     */
    @GetMapping(value = "getDetail")
    @ApiOperation(value = "获取站点详情,根据ID")
    public Result<RainDetailDTO> getDetail(Integer id) {
        // Looks up by numeric id; getDetailByCode below does the same by station code through a
        // separate service method.
        return hsRainStationService.getDetail(id);
    }

    /**
     * @param code 站点编号
     * @return com.valdanix.hs.common.api.Result
     * @description 获取站点详情 ,根据code
     */
    @GetMapping(value = "getDetailByCode")
    @ApiOperation(value = "获取站点详情,根据code")
    public Result<RainDetailDTO> getDetailByCode(String code) {
        return hsRainStationService.getDetailByCode(code);
    }

    /**
     * @param code 编码
     * @description: 导出雨量站
     */
    @GetMapping(value = "/exportRain")
    @ApiOperation(value = "导出雨量站")
    public void exportRain(HttpServletRequest request, HttpServletResponse response, String code) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        // The workbook and its suffix are both obtained before the try block, so a failure in
        // either propagates unchanged instead of becoming the 导出失败 error.
        Workbook workbook =  hsRainStationService.exportRain(code);
        String fileName = "雨量监测站";
        String suffix = ExcelHelper.suffix(workbook);
        // 清空response
        try {
            // Reset discards headers and buffered content already on the response, so it must come
            // before the headers set below.
            response.reset();
            // 判断浏览器是否是火狐
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            if (UserAgent.indexOf("firefox") >= 0) {
                // For Firefox the UTF-8 bytes of the name are carried as ISO-8859-1 characters,
                // one per byte, inside a quoted filename.
                response.setHeader("content-disposition", "attachment;filename=\""
                        + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + suffix + "\"");
            } else {
                // Other browsers receive the percent-encoded name with the suffix appended
                // literally after it.
                response.setHeader("Content-Disposition",
                        "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + suffix);
            }
            // The content type is fixed to the Excel MIME type whatever suffix the workbook
            // reports.
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");
            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            workbook.write(bufferedOutPut);
            // Flush sends the remaining buffered bytes before both streams are closed.
            bufferedOutPut.flush();
            if (bufferedOutPut != null) {
                bufferedOutPut.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {
            // Any exception raised inside the try block, including one partway through writing, is
            // replaced by this single message.
            throw new UnifiedException("导出失败");
        }
    }
    /**
     * @param request  请求
     * @param response 响应
     * @description: 导出雨量监测站模板
     */
    @ApiOperation(value = "导出雨量监测站模板")
    @GetMapping(value = "exportRainTemplate")
    public void exportRainTemplate(HttpServletRequest request, HttpServletResponse response) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        // Same sequence as exportRain, but the workbook comes from exportRainTemplate and no
        // filter is taken.
        Workbook workbook = hsRainStationService.exportRainTemplate();

        String fileName = "雨量监测站模板";
        String suffix = ExcelHelper.suffix(workbook);
        // 清空response
        try {
            response.reset();
            // 判断浏览器是否是火狐
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            if (UserAgent.indexOf("firefox") >= 0) {
                response.setHeader("content-disposition", "attachment;filename=\""
                        + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + suffix + "\"");
            } else {
                response.setHeader("Content-Disposition",
                        "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + suffix);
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
     * @param file 导入文件
     * @description:导入雨量站
     */
    @PostMapping(value = "importRain")
    @ApiOperation(value = "导入雨量站")
    public Result importRain(MultipartFile file) {
        // The multipart part is bound by parameter name, so the upload field must be called file.
        return hsRainStationService.importRain(file);
    }
}
