/*
 * Provides REST endpoints under /hsIssueItem to create or update, fetch, list as a tree and delete
 * issue items, each delegating to one injected service. Write endpoints turn the service's boolean
 * into a success or failure Result that carries a fixed message enum. Read endpoints wrap whatever
 * the service returns in Result.success.
 */
package com.valdanix.hs.basic.controller.maintain;

import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.service.maintain.HsIssueItemService;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 问题项目 前端控制器
 * </p>
 */
@Api(tags = "问题项")
@RestController
@RequestMapping("/hsIssueItem")
public class HsIssueItemController {

	@Resource
	private HsIssueItemService hsIssueItemService;

	@ApiOperation("新增或修改")
	@PostMapping("addOrUpdate")
	public Result addOrUpdate(@RequestBody @Valid IssueItemDTO issueItemDTO) {
		// One endpoint serves both create and update, leaving the choice to the service. A false
		// return becomes SAVE_OR_UPDATE_FAIL rather than an exception.
		if (hsIssueItemService.addOrUpdate(issueItemDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}

	@ApiOperation("获取详情")
	@GetMapping("/{id}")
	public Result<IssueItemDTO> getDetail(@PathVariable("id") Integer id) {
		// Whatever the service returns for this id, null included, is wrapped in Result.success.
		return Result.success(hsIssueItemService.getDetail(id));
	}

	@ApiOperation("获取树")
	@GetMapping("tree")
	public Result<List<IssueItemDTO>> getTree(@RequestParam(value = "name", required = false) String name) {
		return Result.success(hsIssueItemService.getTree(name));
	}

	@ApiOperation("删除")
	@PostMapping("deleteByIds")
	public Result deleteByIds(@RequestBody @Valid List<Integer> ids) {
		// The whole id list goes to the service in one call, and a false return maps to
		// DELETE_FAIL.
		if (hsIssueItemService.deleteByIds(ids)) {
			return Result.success(ExceptionEnum.DELETE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.DELETE_FAIL);
	}
}
