/*
 * Manages flow monitoring stations under /hsWaterFlowStation. It pages and deletes stations,
 * checks a code, name, manhole or pipeline binding before saving, loads details by id or code, and
 * imports stations from an uploaded file. Those endpoints return HsWaterFlowStationService's
 * Result unchanged. The two export endpoints differ: they get an Apache POI Workbook from the
 * service and stream it to the response as an .xlsx attachment, with the file name encoded
 * according to the browser. Any failure while streaming is rethrown as UnifiedException.
 */
package com.valdanix.hs.basic.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.WaterFlowDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.UnifiedException;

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
 * 流量站实体表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsWaterFlowStation")
@Api(tags = "流量站")
public class HsWaterFlowStationController {

    /**
     * The only injected dependency; every endpoint, including both exports, goes through it.
     */
    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;


    @GetMapping("getAllByPage")
    @ApiOperation("分页获取所有流量设备")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code",value = "站点编码"),
            @ApiImplicitParam(name = "isOnline", value = "true：离线 false:在线")
    })
    public Result<IPage<HsWaterFlowStation>> getAllByPage(Page page, String code, Boolean isOnline){
        return hsWaterFlowStationService.getAllByPage(page,code,isOnline);
    }

    @PostMapping("deleteByIds")
    @ApiOperation("批量删除")
    public Result deleteByIds(@RequestBody @Valid List<Integer> ids){
        return hsWaterFlowStationService.deleteByIds(ids);
    }


    @GetMapping("judgeCode")
    @ApiOperation(value = "判断流量设备编码是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "编码", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeCode(String code, Integer id){
        return hsWaterFlowStationService.judgeCode(code,id);
    }

    @GetMapping("judgeName")
    @ApiOperation(value = "判断流量设备名称是否存在")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeName(String name, Integer id){
        return hsWaterFlowStationService.judgeName(name,id);
    }


    @GetMapping("judgeManHole")
    @ApiOperation(value = "判断窨井是否被绑定")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeManHole(String code, Integer id){
        return hsWaterFlowStationService.judgeManHole(code,id);
    }

    @GetMapping("judgeLine")
    @ApiOperation(value = "判断管线是否被绑定")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "名称", required = true),
            @ApiImplicitParam(name = "id", value = "主键ID,修改必传")
    })
    public Result judgeLine(String code, Integer id){
        return hsWaterFlowStationService.judgeLine(code,id);
    }

    @PostMapping("addOrUpdate")
    @ApiOperation("新增或修改流量站")
    public Result addOrUpdate(@RequestBody @Valid WaterFlowDetailDTO detailDTO){
        return hsWaterFlowStationService.addOrUpdate(detailDTO);
    }

    @GetMapping("getDetail")
    @ApiOperation("获取站点详情,根据ID")
    public Result<WaterFlowDetailDTO> getDetail(Integer id){
        return hsWaterFlowStationService.getDetail(id);
    }


    @GetMapping("getDetailByCode")
    @ApiOperation("获取站点详情,根据code")
    public Result<WaterFlowDetailDTO> getDetailByCode(String code){
        return hsWaterFlowStationService.getDetailByCode(code);
    }

    @GetMapping("/exportWaterFlow")
    @ApiOperation(value = "导出流量站")
    public void exportWaterFlow(HttpServletRequest request, HttpServletResponse response, String code) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        //创建工作簿, 返回workbook对象
        Workbook workbook = hsWaterFlowStationService.exportWaterFlow(code);

        String fileName = "流量监测站";
        try {
            // reset clears any headers and buffered content already set, so only the attachment
            // headers below are sent. If the response was already committed, it throws, and the
            // catch below handles that.
            response.reset();
            //获取浏览器类型
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            //如果是火狐浏览器
            if (UserAgent.indexOf("firefox") >= 0) {
                // The UTF-8 bytes of the name are reread as ISO-8859-1, so each byte travels
                // unchanged in the quoted header value.
                response.setHeader("content-disposition", "attachment;filename=\"" +
                        new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xlsx\"");
            } else {
                //其他浏览器
                response.setHeader("Content-Disposition", "attachment;filename=" +
                        java.net.URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
            }
            // The content type and character encoding are set after reset, because reset would
            // have removed them.
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");  //设置文本内容类型
            response.setCharacterEncoding("UTF-8"); //设置字符编码
            // The raw servlet stream is wrapped in a buffer so that POI's many small writes are
            // grouped together.
            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            workbook.write(bufferedOutPut);
            // Flushing pushes the buffered bytes to the client before both streams are closed.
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



    @ApiOperation(value = "导出流量监测站模板")
    @GetMapping("exportWaterFlowTemplate")
    public void exportWaterFlowTemplate(HttpServletRequest request, HttpServletResponse response) {
        OutputStream output = null;
        BufferedOutputStream bufferedOutPut = null;
        //创建工作簿, 返回workbook对象
        Workbook workbook = hsWaterFlowStationService.exportWaterFlowTemplate();

        String fileName = "流量监测站模板";
        try {
            response.reset();
            //获取浏览器类型
            String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
            //如果是火狐浏览器
            if (UserAgent.indexOf("firefox") >= 0) {
                response.setHeader("content-disposition", "attachment;filename=\"" +
                        new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xlsx\"");
            } else {
                //其他浏览器
                response.setHeader("Content-Disposition", "attachment;filename=" +
                        java.net.URLEncoder.encode(fileName, "UTF-8") + ".xlsx");
            }
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");  //设置文本内容类型
            response.setCharacterEncoding("UTF-8"); //设置字符编码
            output = response.getOutputStream();
            bufferedOutPut = new BufferedOutputStream(output);
            // The template is written, flushed and closed the same way as the station export.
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

    @PostMapping("importWaterFlow")
    @ApiOperation("导入流量站")
    public Result importWaterFlow(MultipartFile file){
        return hsWaterFlowStationService.importWaterFlow(file);
    }
}
