/*
 * Serves REST endpoints under /hsTask to page all tasks or only the caller's, read one task with
 * its execution records, targets and issue-item list, save a task, batch delete tasks and switch a
 * task's status. Each handler delegates to one injected task service. Boolean service results
 * become success or failure Results with fixed message enums, and other results are wrapped in
 * Result.success. The self-page endpoint reads the logged-in user from SecurityUtil and hands that
 * id to the service itself, not a value from the request. The task type list comes from an enum
 * rather than from the service.
 */
package com.valdanix.hs.basic.controller.maintain;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.enums.TaskTypeEnum;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskQueryDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskTargetDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.maintain.HsTaskService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务信息 前端控制器
 * </p>
 */
@Api(tags = "任务")
@RestController
@RequestMapping("/hsTask")
public class HsTaskController {

	@Resource
	private HsTaskService hsTaskService;

	@ApiOperation("分页")
	@GetMapping("/page")
	public Result<IPage<TaskDTO>> getPage(Page page, TaskQueryDTO taskQueryDTO) {
		return Result.success(hsTaskService.getPage(page, taskQueryDTO));
	}

	@ApiOperation("个人分页")
	@GetMapping("/selfPage")
	public Result<IPage<TaskDTO>> getSelfPage(Page page, TaskQueryDTO taskQueryDTO) {
		// The current principal is cast to HsSysUser to read its id. That id is passed as a
		// separate argument, so taskQueryDTO is left exactly as bound.
		HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
		return Result.success(hsTaskService.getSelfPage(page, taskQueryDTO, user.getId()));
	}

	@ApiOperation("获取详情")
	@GetMapping("/{id}")
	public Result<TaskDTO> getDetail(@PathVariable("id") Integer id) {
		return Result.success(hsTaskService.getDetail(id));
	}

	@ApiOperation("获取执行记录详情")
	@GetMapping("/{id}/executeRecord")
	public Result<List<TaskExecutorRecordDTO>> getTaskExecuteRecord(@PathVariable("id") Integer id) {
		return Result.success(hsTaskService.getTaskExecuteRecord(id));
	}

	@ApiOperation("获取任务执行对象")
	@GetMapping("{id}/target")
	public Result<List<TaskTargetDTO>> getTaskTarget(@PathVariable("id") Integer id) {
		return Result.success(hsTaskService.getTaskTarget(id));
	}

	@ApiOperation("获取任务清单")
	@GetMapping("{id}/issueItem")
	public Result<IssueItemDTO> getTaskIssueItem(@PathVariable("id") Integer id) {
		// Unlike the records and targets endpoints, this one returns a single IssueItemDTO for the
		// task, not a list.
		return Result.success(hsTaskService.getTaskIssueItem(id));
	}

	@ApiOperation("新增或修改")
	@PostMapping("/addOrUpdate")
	public Result addOrUpdate(@RequestBody @Valid TaskDTO taskDTO) {
		if (hsTaskService.addOrUpdate(taskDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}

	@ApiOperation("批量删除")
	@PostMapping("/deleteByIds")
	public Result deletedByIds(@RequestBody @Valid List<Integer> ids) {
		// The endpoint is named deleteByIds, but it calls the service's removeTask with the whole
		// id list. A false return maps to DELETE_FAIL.
		if (hsTaskService.removeTask(ids)) {
			return Result.success(ExceptionEnum.DELETE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.DELETE_FAIL);
	}

	@ApiOperation("/启用、停用")
	@PutMapping("/{id}/status")
	public Result startOrStop(@PathVariable("id") Integer id, @RequestParam("status") Integer status) {
		if (hsTaskService.startOrStop(id, status)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}

	@ApiOperation("任务类型列表")
	@GetMapping("/type/list")
	public Result<List<TaskTypeEnum>> getTypeList() {
		// This endpoint is served from the enum's static getList, so it reads no stored data.
		return Result.success(TaskTypeEnum.getList());
	}
}
