/*
 * Exposes HTTP endpoints for pipe points, and nearly every one hands its parameters straight to
 * HsPointService and returns that service's Result. Two endpoints add logic of their own: list
 * builds its query here, and pointDataDatil wraps a raw service value in Result.success. The two
 * export endpoints share one sequence. The service builds a POI Workbook, the response is reset, a
 * download file name is encoded per browser, and the workbook is written through a buffered
 * stream. The only state is the injected service, which the container shares across requests.
 */
package com.valdanix.hs.basic.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.PointUpdateDTO;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.service.HsPointService;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 管点 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/hsPoint")
@Api(tags = "管点")
public class HsPointController {

	/**
	 * Injected by the container; every endpoint except list delegates through this single service
	 * instance.
	 */
	@Resource
	private HsPointService hsPointService;

	/**
	 * @param code 管段编号
	 * @param id   非新增必传
	 * @return com.valdanix.hs.common.api.Result
	 * @description 判断编号是否存在
	 **/
	@GetMapping(value = "judgeCode")
	@ApiOperation(value = "判断附属物点编号是否存在")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "code", value = "管段编号", required = true),
			@ApiImplicitParam(name = "id", value = "主键ID,修改必传")
	})
	public Result judgeCode(String code, Integer id) {
		// Both values go to the service unchanged; id may be null, since the API doc marks it
		// optional and required only for edits.
		return hsPointService.judgeCode(code, id);
	}

	/**
	 * @param detailDTO 管点实体类
	 * @return com.valdanix.hs.common.api.Result
	 * @description 新增或修改管点
	 **/
	@PostMapping(value = "addOrUpdate")
	@ApiOperation(value = "新增或修改管点")
	public Result addOrUpdate(@RequestBody @Valid HsPointDetailDTO detailDTO) {
		// Because of @Valid, bean validation runs during binding, so a DTO that fails its
		// constraints is rejected before this line and never reaches the service.
		return hsPointService.addOrUpdate(detailDTO);
	}

	/**
	 * @param pointUpdateDto 管点位置修改参数
	 * @return com.valdanix.hs.common.api.Result
	 * @description 管点拖拽修改
	 **/
	@PostMapping(value = "updateXY")
	@ApiOperation(value = "管点拖拽修改")
	public Result updateXY(@RequestBody PointUpdateDTO[] pointUpdateDto) {
		// The JSON body is an array, so several dragged points reach the service together in one
		// call rather than one request per point.
		return hsPointService.updateXY(pointUpdateDto);
	}

	/**
	 * @param id 管点主键
	 * @return com.valdanix.hs.common.api.Result
	 * @description 详情
	 **/
	@GetMapping("detail")
	@ApiOperation(value = "详情，根据ID")
	public Result<HsPointDetailDTO> detail(Integer id) {
		return hsPointService.detail(id);
	}

	/**
	 * @param code 管点编号
	 * @return com.valdanix.hs.common.api.Result
	 * @description 详情
	 **/
	@GetMapping("detailByCode")
	@ApiOperation(value = "详情，根据code")
	public Result<HsPointDetailDTO> detailByCode(String code) {
		// This calls the String overload of detail, so lookup by code and lookup by id share one
		// service method name and differ only by argument type.
		return hsPointService.detail(code);
	}

	/**
	 * @param ids 管点ids
	 * @return com.valdanix.hs.common.api.Result
	 * @description 批量删除
	 **/
	@PostMapping(value = "deleteByIds")
	@ApiOperation(value = "删除")
	public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
		// The ids come from a JSON array in the request body, e.g. [3, 7], and go to the service
		// as one list.
		return hsPointService.deleteByIds(ids);
	}

	/**
	 * @param netType   管线性质
	 * @param content   所属道路/管点编号
	 * @param code      管点编号
	 * @param feature   特征点类型
	 * @param appendant 附属物类型
	 * @return com.valdanix.hs.common.api.Result<com.baomidou.mybatisplus.core.metadata.IPage<com.valdanix.hs.basic.dao.entity.HsPoint>>
	 * @description 分页方法:
	 **/
	@GetMapping(value = "getAllByPage")
	@ApiOperation(value = "分页")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "netType", value = "管线性质"),
			@ApiImplicitParam(name = "content", value = "所属道路/管点编号"),
			@ApiImplicitParam(name = "code", value = "管点编号"),
			@ApiImplicitParam(name = "feature", value = "特征点类型"),
			@ApiImplicitParam(name = "appendant", value = "附属物类型")
	})
	public Result<IPage<HsPoint>> getAllByPage(Page page, String netType,
											   String content, String code, String feature, String appendant) {
		// Page is bound from the query string; each filter left out of the request arrives here as
		// null and is passed on that way.
		return hsPointService.getAllByPage(page, netType, content, code, feature, appendant);
	}

	/**
	 * @param appendant 附属物类型
	 * @return com.valdanix.hs.common.api.Result<java.util.List < com.valdanix.hs.basic.dao.entity.HsPoint>>
	 * @description 管点列表接口
	 **/
	@GetMapping("list")
	@ApiOperation(value = "管点列表接口")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "appendant", value = "附属物")
	})
	public Result<List<HsPoint>> list(String appendant) {
		// Query built here rather than in the service: only rows whose deleted flag is 0 are
		// returned.
		LambdaQueryWrapper<HsPoint> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(HsPoint::getDeleted, 0);
		// Null, empty or whitespace-only appendant adds no condition, so a request without it
		// lists all undeleted points.
		if (StrUtil.isNotBlank(appendant)) {
			queryWrapper.eq(HsPoint::getAppendant, appendant);
		}
		return Result.success(hsPointService.list(queryWrapper));
	}

	/**
	 * @param type    导出类型
	 * @param content 查询内容
	 * @description: 导出管点数据
	 */
	@GetMapping(value = "/exportPoint")
	@ApiOperation(value = "导出管点数据")
	public void exportTownUser(HttpServletRequest request, HttpServletResponse response, String type, String content) {
		// The workbook is built before the try block, so an exception from exportPoint propagates
		// as-is rather than becoming the 导出失败 error.
		OutputStream output = null;
		BufferedOutputStream bufferedOutPut = null;
		Workbook workbook =  hsPointService.exportPoint(type, content);
		String fileName = "管点数据";
		// 清空response
		try {
			// Reset clears any headers and buffered body already on the response; it must run
			// before the headers below, or they would be wiped too.
			response.reset();
			// 判断浏览器是否是火狐
			String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
			String ext = ExcelHelper.suffix(workbook);
			if (UserAgent.indexOf("firefox") >= 0) {
				// For Firefox the UTF-8 bytes of the name are re-read as ISO-8859-1, so each byte
				// passes into the header as one character, and the name is quoted.
				response.setHeader("content-disposition", "attachment;filename=\""
						+ new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ext + "\"");
			} else {
				// Other browsers get a percent-encoded name, where each UTF-8 byte becomes a %XX
				// group (three groups per Chinese character). The extension is appended after
				// encoding, so it stays literal.
				response.setHeader("Content-Disposition",
						"attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + ext);
			}
			// The content type is the same whatever extension ExcelHelper.suffix returned.
			response.setContentType("application/vnd.ms-excel;charset=UTF-8");
			response.setCharacterEncoding("UTF-8");
			output = response.getOutputStream();
			bufferedOutPut = new BufferedOutputStream(output);
			workbook.write(bufferedOutPut);
			// Flush pushes the buffered bytes to the servlet stream before the streams are closed.
			bufferedOutPut.flush();
			if (bufferedOutPut != null) {
				bufferedOutPut.close();
			}
			if (output != null) {
				output.close();
			}
		} catch (Exception e) {
			// Any failure after the workbook exists, including an I/O error mid-write, surfaces
			// only as this message; the original exception is not attached.
			throw new UnifiedException("导出失败");
		}
	}

	/**
	 * @param request  请求
	 * @param response 响应
	 * @description: 导出管点模板
	 */
	@ApiOperation(value = "导出管点模板")
	@GetMapping(value = "exportPointTemplate")
	public void exportPointTemplate(HttpServletRequest request, HttpServletResponse response) {
		// Same header and stream sequence as the point export, but the workbook comes from
		// exportPointTemplate and takes no filter parameters.
		OutputStream output = null;
		BufferedOutputStream bufferedOutPut = null;
		Workbook workbook = hsPointService.exportPointTemplate();

		String fileName = "管点导入模板";
		// 清空response
		try {
			response.reset();
			// 判断浏览器是否是火狐
			String UserAgent = StrUtil.nullToEmpty(request.getHeader("USER-AGENT")).toLowerCase();
			String ext = ExcelHelper.suffix(workbook);
			if (UserAgent.indexOf("firefox") >= 0) {
				response.setHeader("content-disposition", "attachment;filename=\""
						+ new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ext + "\"");
			} else {
				response.setHeader("Content-Disposition",
						"attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + ext);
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
	 * @description:导入管点
	 */
	@PostMapping(value = "importPoint")
	@ApiOperation(value = "导入管点")
	public Result importPoint(MultipartFile file) {
		// The multipart part is bound by parameter name, so the form field must be called file.
		return hsPointService.importPoint(file);
	}

	/**
	 * @param page      分页参数
	 * @param code      窨井编号
	 * @param wellType  井盖类型
	 * @param wellTexture 井盖材质
	 * @description app窨井分页
	 */
	@GetMapping(value = "appPointPage")
	@ApiOperation(value = "app窨井分页")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "code", value = "窨井编号"),
			@ApiImplicitParam(name = "wellType", value = "井盖类型"),
			@ApiImplicitParam(name = "wellTexture", value = "井盖材质")
	})
	public Result<IPage<HsPoint>> appPointPage(Page page, String code, String wellType, String wellTexture) {
		// Page and the three filters pass through unchanged; a filter that is not sent is null.
		return hsPointService.appPointPage(page, code, wellType, wellTexture);
	}

	/**
	 * @param code 窨井编号
	 * @description app24小时过程线
	 */
	@GetMapping(value = "appManHoleCure")
	@ApiOperation(value = "app24小时过程线")
	public Result<CureDTO> appManHoleCure(String code){
		// The code is passed on as given; whatever the service puts in the CureDTO result is
		// returned unchanged.
		return hsPointService.appManHoleCure(code);
	}

	/**
	 * @description gis点和线数据同步
	 */
	@GetMapping(value = "syn")
	@ApiOperation(value = "gis点和线数据同步（开发人员使用）")
	public Result syn(){
		// Takes no parameters; the whole operation runs inside the service.
		return hsPointService.syn();
	}

	/**
	 * @param pointCode 管点编号
	 * @param startTime 起始时间
	 * @param endTime   结束时间
	 * @description 窨井数据详情
	 */
	@GetMapping(value = "pointDataDatil")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "pointCode", value = "管点编号"),
			@ApiImplicitParam(name = "startTime", value = "起始时间"),
			@ApiImplicitParam(name = "endTime", value = "结束时间")
	})
	@ApiOperation(value = "窨井数据详情")
	public Result<CureDTO> pointDataDatil(String pointCode, LocalDateTime startTime, LocalDateTime endTime){
		// Unlike the other endpoints, the service returns a bare CureDTO here, so it is wrapped in
		// Result.success and this endpoint always reports success unless an exception is thrown.
		return Result.success(hsPointService.pointDataDatil(pointCode, startTime, endTime));
	}
}
