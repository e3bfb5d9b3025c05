/*
 * Maps the /hsEvent REST API for events: saving, paged and list queries, detail, delete, submit,
 * stage flow, handling, statistics and enum lookups. Nearly every handler delegates to the
 * injected HsEventService and wraps its return in a Result. The self page, detail and deal
 * handlers first read the logged-in user from SecurityUtil and copy its ids onto the request, so
 * they need an authenticated principal of type HsSysUser. Service calls that return a boolean are
 * turned into success or fail results.
 */
package com.valdanix.hs.basic.controller.event;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.enums.EventLevelEnum;
import com.valdanix.hs.basic.api.dto.enums.EventSourceEnum;
import com.valdanix.hs.basic.api.dto.enums.EventStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTypeEnum;
import com.valdanix.hs.basic.api.dto.request.event.EventQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDealDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventLevelChartDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventNumTrendDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventProcessDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.exception.ExceptionEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 事件 前端控制器
 */
@Api(tags = "事件")
@RestController
@RequestMapping("/hsEvent")
public class HsEventController{

	@Resource
	private HsEventService hsEventService;

	@ApiOperation(value="事件新增或修改")
	@PostMapping("/addOrUpdate")
	public Result addOrUpdate(@RequestBody @Valid EventDTO eventDTO) {
		// The service reports the outcome as a boolean, and false becomes a fail Result with the
		// save-or-update failure code rather than an exception.
		if(hsEventService.addOrUpdate(eventDTO)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}
	
	@ApiOperation(value="事件分页查询")
	@GetMapping("/page")
	public Result<IPage<EventDTO>> getPage(Page page,EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getPageByCondition(page,eventQueryDTO));
	}
	
	@ApiOperation(value="我的事件分页查询")
	@GetMapping("/selfPage")
	public Result<IPage<EventDTO>> getSelfProcessPage(Page page,EventQueryDTO eventQueryDTO) {
		// The cast assumes the security principal is an HsSysUser, and any other principal type
		// throws ClassCastException here.
		HsSysUser user=(HsSysUser) SecurityUtil.getCurrentUserInfo();
		// Any user id, organization id or organization type sent by the client is overwritten with
		// the caller's own values, so the service always sees the logged-in identity.
		eventQueryDTO.setUserId(user.getId()).setOrganizationId(user.getOrganizationId()).setOrganizationType(user.getOrganizationType());
		return Result.success(hsEventService.getSelfPageByCondition(page,eventQueryDTO));
	}
	
	@ApiOperation(value="事件列表")
	@GetMapping("/list")
	public Result<List<EventDTO>> list(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getListByCondition(eventQueryDTO));
	}
	
	@ApiOperation(value="事件详情")
	@GetMapping("/{id}")
	public Result<EventDTO> getDetail(@PathVariable("id") Integer id) {
		HsSysUser user=(HsSysUser) SecurityUtil.getCurrentUserInfo();
		// The service receives the caller's organization id and user id alongside the event id, in
		// that argument order.
		return Result.success(hsEventService.getDetail(id, user.getOrganizationId(), user.getId()));
	}
	
	@ApiOperation(value="事件删除")
	@DeleteMapping("{id}")
	public Result deleteEvent(@PathVariable("id")Integer id) {
		// The boolean from removeById is returned as data inside a success Result, so an id that
		// matches no row still gets a success response with payload false.
		return Result.success(hsEventService.removeById(id));
	}
	
	@ApiOperation(value="事件提交")
	@PutMapping("/{id}")
	public Result submitEvent(@PathVariable("id") Integer id) {
		if(hsEventService.submitEvent(id)) {
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS);
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL);
	}
	
	@ApiOperation(value="事件各阶段流程查询")
	@ApiImplicitParam(name="type",value="0-处理结果,1-事件进度,2-领导督办,3-事件评价")
	@GetMapping("/{id}/{type}")
	public Result<List<EventProcessDTO>> getEventStageFlow(@PathVariable("id")Integer id,@PathVariable("type")Integer type){
		return Result.success(hsEventService.getEventStageFlow(id,type));
	}
	
	@ApiOperation(value="事件处置")
	@PostMapping("/deal")
	public Result dealEvent(@RequestBody @Valid EventDealDTO eventDealDTO) {
		HsSysUser user=(HsSysUser) SecurityUtil.getCurrentUserInfo();
		// The processor and organization are taken from the logged-in user after @Valid has
		// checked the body, overwriting any values the client sent.
		eventDealDTO.setProcessorId(user.getId()).setOrganizationId(user.getOrganizationId());
		if(hsEventService.dealEvent(eventDealDTO)) {
			// Unlike addOrUpdate and submit, this handler passes only the enum's message text to
			// success or fail.
			return Result.success(ExceptionEnum.SAVE_OR_UPDATE_SUCCESS.getMessage());
		}
		return Result.fail(ExceptionEnum.SAVE_OR_UPDATE_FAIL.getMessage());
	}
	/**
	 * Every statistics handler from here to levelCountByDay takes the same query DTO as its
	 * filters and returns the service result unchanged.
	 */
	@ApiOperation(value = "事件统计-事件数量趋势")
	@GetMapping("/numTrend")
	public Result<EventNumTrendDTO> getNumTrend(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getNumTrend(eventQueryDTO));
	}

	@ApiOperation(value = "事件统计-事件等级")
	@GetMapping("/levelCount")
	public Result<List<ChartElementDTO<String, String>>> getLevelCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getLevelCount(eventQueryDTO));
	}

	@ApiOperation(value = "事件统计-事件状态")
	@GetMapping("/statusCount")
	public Result<List<ChartElementDTO<String, String>>> getStatusCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getStatusCount(eventQueryDTO));
	}
	
	/**
	 * This differs from statusCount in that its values come back as Integer, and its label says
	 * the statuses include timed-out events.
	 */
	@ApiOperation(value = "事件统计-事件状态(包含超时)")
	@GetMapping("/statusCount2")
	public Result<List<ChartElementDTO<String, Integer>>> getStatusCount2(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getStatusCount2(eventQueryDTO));
	}
	
	@ApiOperation(value = "事件统计-事件来源")
	@GetMapping("/sourceCount")
	public Result<List<ChartElementDTO<String, String>>> getSourceCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getSourceCount(eventQueryDTO));
	}

	@ApiOperation(value = "事件统计-按时处置率")
	@GetMapping("/dealCount")
	public Result<List<ChartElementDTO<String, String>>> getDealCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getDealCount(eventQueryDTO));
	}
	
	@ApiOperation(value = "事件统计-事件类型")
	@GetMapping("/typeCount")
	public Result<List<ChartElementDTO<String, String>>> getTypeCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getTypeCount(eventQueryDTO));
	}
	
	@ApiOperation(value = "事件统计-片区")
	@GetMapping("/districtCount")
	public Result<List<ChartElementDTO<String, Integer>>> getDistrictCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getDistrictCount(eventQueryDTO));
	}

	@ApiOperation(value = "事件统计—道路")
	@GetMapping("/roadCount")
	public Result<List<ChartElementDTO<String, Integer>>> getRoadCount(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getRoadCount(eventQueryDTO));
	}
	
	@ApiOperation(value = "事件等级统计-时间")
	@GetMapping("/levelCountByDay")
	public Result<EventLevelChartDTO> getLevelCountByDay(EventQueryDTO eventQueryDTO) {
		return Result.success(hsEventService.getLevelCountByDay(eventQueryDTO));
	}

	/**
	 * The status options come from getQueryList, which is a different method from the getList used
	 * for source, level and type.
	 */
	@ApiOperation(value = "事件状态")
	@GetMapping("/status")
	public Result<List<EventStatusEnum>> getStatus() {
		return Result.success(EventStatusEnum.getQueryList());
	}

	/**
	 * These lookups read static enum lists and use neither the service nor the current user.
	 */
	@ApiOperation(value="事件来源")
	@GetMapping("/source")
	public Result<List<EventSourceEnum>> getSource() {
		return Result.success(EventSourceEnum.getList());
	}
	@ApiOperation(value="事件等级")
	@GetMapping("/level")
	public Result<List<EventLevelEnum>> getLevel() {
		return Result.success(EventLevelEnum.getList());
	}
	
	@ApiOperation(value="事件类型")
	@GetMapping("/type")
	public Result<List<EventTypeEnum>> getType() {
		return Result.success(EventTypeEnum.getList());
	}
}
