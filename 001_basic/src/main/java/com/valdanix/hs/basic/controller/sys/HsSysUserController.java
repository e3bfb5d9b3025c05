/*
 * Serves the REST API under /hsSysUser for user management: paged and full queries, detail lookup,
 * saving, status switching, password change and reset, single and batch deletion, and Excel
 * template export and import. Each handler passes its bound request data to HsSysUserService and
 * wraps the outcome in Result. Where the service answers with a boolean, true maps to a success
 * ExceptionEnum code and false to the matching failure code. The injected service is the only
 * field, so the controller keeps no per-request state of its own.
 */
package com.valdanix.hs.basic.controller.sys;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.sys.ModifyPasswordDTO;
import com.valdanix.hs.basic.api.dto.request.sys.SysUserQueryDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserBriefDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 用户 前端控制器
 * </p>
 *
 */
@Api(tags = "用户")
@RestController
@RequestMapping("/hsSysUser")
public class HsSysUserController {
	/**
	 * Injected by Spring and shared by every handler; all business rules, persistence and Excel
	 * handling happen behind this service.
	 */
	@Resource
	private HsSysUserService hsSysUserService;

	/**
	 * @Description: 用户分页列表
	 * @param page
	 * @param queryDTO
	 * @return
	 * @return Result<IPage<SysUserDTO>>
	 */
	@ApiOperation("用户查询")
	@GetMapping("/page")
	public Result<IPage<SysUserDTO>> getPage(Page page, SysUserQueryDTO queryDTO) {
		// Neither parameter is annotated, so Spring binds both the Page and the query DTO from
		// request query parameters, and the service returns the filled page.
		return Result.success(hsSysUserService.getPage(page, queryDTO));
	}
	/**
	 * @Description: 用户列表
	 * @param sysUserQueryDTO
	 * @return
	 * @return Result<List<SysUserDTO>>
	 */
	@ApiOperation("用户列表")
	@GetMapping("/list")
	public Result<List<SysUserDTO>> getList(SysUserQueryDTO sysUserQueryDTO) {
		// Uses the same query DTO as the paged endpoint but returns every matching user, with no
		// paging.
		return Result.success(hsSysUserService.getList(sysUserQueryDTO));
	}

	/**
	 * @Description: 根据用户主键查询用户信息
	 * @param id
	 * @return
	 * @return Result<SysUserDTO>
	 */
	@ApiOperation("根据用户id查询用户信息")
	@ApiImplicitParam(name = "id", value = "用户id", dataType = "Long",required = true)
	@GetMapping("/{id}")
	public Result<SysUserDTO> getDetail(@PathVariable("id") Integer id) {
		// The id comes from the path segment; a segment that cannot convert to Integer fails
		// binding before the service is called.
		return Result.success(hsSysUserService.getDetail(id));
	}

	/**
	 * @Description: 新增或修改
	 * @param sysUserDTO
	 * @return
	 * @return Result
	 */
	@ApiOperation("新增或修改")
	@PostMapping("addOrUpdate")
	public Result addOrUpDate(@RequestBody  @Valid SysUserDTO sysUserDTO) {
		// @Valid runs bean validation on the body first, so an invalid DTO is rejected before this
		// call. The service decides whether the DTO is inserted or updated.
		if(hsSysUserService.addOrUpdate(sysUserDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}

	/**
	 * @Description: 用户更新
	 * @param sysUserBriefDTO
	 * @return
	 * @return Result
	 */
	@ApiOperation("用户更新")
    @PostMapping("update")
    public Result update (@RequestBody @Valid SysUserBriefDTO sysUserBriefDTO ){
		// Takes the smaller SysUserBriefDTO, so only the fields that DTO carries reach the
		// service; a false result yields SAVE_OR_UPDATE_FAIL.
		if(hsSysUserService.updateUserBriefInfo(sysUserBriefDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);

	}

	/**
	 * @Description: 启用停用
	 * @param sysUserDTO
	 * @return
	 * @return Result
	 */
	@ApiOperation("启用停用")
	@PostMapping("/operateStatus")
	public Result operateStatus(@RequestBody SysUserDTO sysUserDTO) {
		// The body has no @Valid here, so it reaches the service without bean validation; the
		// success and failure codes are the same ones the save endpoints use.
		if(hsSysUserService.operateStatus(sysUserDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);

	}
	/**
	 * @Description: 修改密码
	 * @param modifyPasswordDTO
	 * @return
	 * @return Result
	 */
	@ApiOperation("修改密码")
	@PostMapping("/password")
	public Result modifyPassword(@RequestBody @Valid ModifyPasswordDTO modifyPasswordDTO){
		// False maps to CHANGE_PASSWORD_FAIL; any exception the service throws propagates
		// unchanged instead of becoming a failed Result.
		if(hsSysUserService.modifyPassword(modifyPasswordDTO)) {
			return Result.success(ExceptionEnum.CHANGE_PASSWORD_SUCCESS);
		}
		return Result.fail(ExceptionEnum.CHANGE_PASSWORD_FAIL);
	}
	/**
	 * @Description: 重置用户密码
	 * @param id
	 * @return
	 * @return Result
	 */
	@ApiOperation("重置用户密码")
	@ApiImplicitParam(name = "id", value = "用户主键", dataType = "Long", required = true)
	@GetMapping("/reset/{id}")
	public Result resetPassword(@PathVariable("id") Integer id){
		// Mapped to GET with the user id in the path; the service decides the new password.
		if(hsSysUserService.resetPassword(id)) {
			return Result.success(ExceptionEnum.RESET_PASSWORD_SUCCESS);
		}
		return Result.fail(ExceptionEnum.RESET_PASSWORD_FAIL);
	}

	/**
	 * @Description: 删除用户
	 * @param id
	 * @return
	 * @return Result
	 */
	@ApiOperation("删除用户")
	@ApiImplicitParam(name = "id", value = "用户主键", dataType = "Long", required = true)
	@DeleteMapping("/delete/{id}")
	public Result deleteUser(@PathVariable("id") Integer id){
		// Maps the service's boolean to DELETE_SUCCESS or DELETE_FAIL.
		if(hsSysUserService.delete(id)) {
			return Result.success(ExceptionEnum.DELETE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.DELETE_FAIL);

	}

	/**
	 * @Description: 批量删除
	 * @param ids
	 * @return
	 * @return Result
	 */
	@ApiOperation("批量删除")
	@PostMapping("/deleteIds")
	public Result deleteIds(@RequestBody @Valid List<Integer> ids){
		// Unlike the other write endpoints, the service's return value is placed straight into a
		// success Result, so no failure code is produced here.
		return Result.success(hsSysUserService.deleteIds(ids));

	}

	/**
	 * @Description: 导出模板
	 * @param response void
	 */
	@ApiOperation("导出模板")
	@GetMapping("/export")
	public void export(HttpServletResponse response) {
		try {
			// The service writes the workbook directly to the servlet response, which is why this
			// handler returns void.
			hsSysUserService.export(response);
		} catch (IOException e) {
			// A checked IOException from writing the response is converted into the unified
			// EXCEL_EXPORT_FAIL error.
			throw new UnifiedException(ExceptionEnum.EXCEL_EXPORT_FAIL);
		}

	}

	/**
	 * @Description: 导入
	 * @param file
	 * @return
	 * @throws IOException Result
	 */
	@ApiOperation("导入")
	@PostMapping("/import")
	public Result  importUser(MultipartFile file) throws IOException {
		// The service reads the uploaded bytes from the stream; an IOException from getInputStream
		// propagates as declared.
		if(hsSysUserService.importUser(file.getInputStream())) {
			return Result.success(ExceptionEnum.EXCEL_IMPORT_SUCCESS);
		}
		// A false import result throws EXCEL_IMPORT_FAIL rather than returning Result.fail, so the
		// global exception handling shapes that response.
		throw new UnifiedException(ExceptionEnum.EXCEL_IMPORT_FAIL);
	}

}
