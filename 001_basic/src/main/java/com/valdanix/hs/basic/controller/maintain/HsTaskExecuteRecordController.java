/*
 * Serves REST endpoints under /hsTaskExecuteRecord for task execution records: paging, details,
 * linked events, inspection statistics and rankings, and the flow of starting an execution,
 * uploading points, ending it and submitting repairs. Each handler delegates to one injected
 * service. Before delegating, the inspection statistics overwrite queryDTO.types with a
 * one-element list holding the daily-inspection task type. The event-count endpoints instead pass
 * a separate list of event-source codes. Handlers that act for the caller take the user id from
 * SecurityUtil and write it into the request DTO before the service sees it.
 */
package com.valdanix.hs.basic.controller.maintain;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.enums.EventSourceEnum;
import com.valdanix.hs.basic.api.dto.enums.TaskTypeEnum;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskExecuteRecordQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.ExecutorRecordEndDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.ExecutorRecordStartDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDayDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDistrictDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectOverviewDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectRankDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.PointUploadDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.RepairSubmitDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordWarpDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.compress.utils.Lists;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务执行记录 前端控制器
 * </p>
 */
@Api(tags = "任务执行记录")
@RestController
@RequestMapping("/hsTaskExecuteRecord")
public class HsTaskExecuteRecordController {

	@Resource
	private HsTaskExecuteRecordService hsTaskExecuteRecordService;

	@ApiOperation("获取分页")
	@GetMapping("/page")
	public Result<IPage<TaskExecutorRecordDTO>> getPage(Page page, TaskExecuteRecordQueryDTO queryDTO) {
		// This general page adds no type restriction, so whatever types the request binds reach
		// the service unchanged.
		return Result.success(hsTaskExecuteRecordService.getPage(page, queryDTO));
	}

	@ApiOperation("获取个人分页")
	@GetMapping("/selfPage")
	public Result<IPage<TaskExecutorRecordDTO>> getSelfPage(Page page, TaskExecuteRecordQueryDTO queryDTO) {
		HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
		// The logged-in user's id replaces any userId sent as a query parameter, so this page is
		// filtered by the caller and not by a client-supplied id.
		queryDTO.setUserId(user.getId());
		return Result.success(hsTaskExecuteRecordService.getSelfPage(page, queryDTO));
	}

	@ApiOperation("获取巡查列表")
	@GetMapping("/inspectList")
	public Result<TaskExecutorRecordWarpDTO> getInspectList(TaskExecuteRecordQueryDTO queryDTO) {
		// A new list replaces any types bound from the request. For example, a request with
		// types=2 still reaches the service with only the daily-inspection type.
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getInspectList(queryDTO));
	}

	@ApiOperation("获取详情")
	@GetMapping("{id}")
	public Result<TaskExecutorRecordDTO> getDetail(@PathVariable("id") Integer id) {
		return Result.success(hsTaskExecuteRecordService.getDetail(id));
	}

	@ApiOperation("获取事件")
	@ApiImplicitParam(name = "id", value = "id", required = true)
	@GetMapping("getEvent")
	public Result<List<EventDTO>> getEvent(@RequestParam(name = "id") Integer id) {
		return Result.success(hsTaskExecuteRecordService.getEvent(id));
	}

	@ApiOperation("巡查概览统计")
	@GetMapping("/count")
	public Result<InspectOverviewDTO> countOverview(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		// The overview totals are therefore computed over daily-inspection records only, whatever
		// type filter the client sent.
		return Result.success(hsTaskExecuteRecordService.countOverview(queryDTO));
	}

	@ApiOperation("道路巡查排名-里程数")
	@GetMapping("/roadDistanceRank")
	public Result<List<InspectRankDTO>> getRoadDistanceRank(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		// The road and district rankings, by mileage and by count, all apply the same one-type
		// restriction and differ only in which service method they call.
		return Result.success(hsTaskExecuteRecordService.getRoadDistanceRank(queryDTO));
	}

	@ApiOperation("片区巡查排名-里程数")
	@GetMapping("/districtDistanceRank")
	public Result<List<InspectRankDTO>> getDistrictDistanceRank(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getDistrictDistanceRank(queryDTO));
	}

	@ApiOperation("道路巡查排名-次数")
	@GetMapping("/roadTimesRank")
	public Result<List<InspectRankDTO>> getRoadTimesRank(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getRoadTimesRank(queryDTO));
	}

	@ApiOperation("片区巡查排名-次数")
	@GetMapping("/districtTimesRank")
	public Result<List<InspectRankDTO>> getDistrictTimesRank(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getDistrictTimesRank(queryDTO));
	}

	@ApiOperation("巡查事件统计-按日期")
	@GetMapping("/eventCountByDay")
	public Result<InspectCountByDayDTO> getEventCountByDay(TaskExecuteRecordQueryDTO queryDTO) {
		// Here the filter list is passed as a separate argument and queryDTO.types stays as bound
		// from the request. The list holds the daily-inspection event-source code.
		List<Integer> eventSourceTypes = Lists.newArrayList();
		eventSourceTypes.add(EventSourceEnum.INSPECT_MAINTAIN.getType());
		// Only INSPECT_MAINTAIN is counted here, while the district, status and deal counts below
		// also include PIPELINE_DETECT. For the same query, the daily totals can therefore be
		// lower than the sum of those other breakdowns.
		return Result.success(hsTaskExecuteRecordService.getEventCountByDay(eventSourceTypes, queryDTO));
	}

	@ApiOperation("巡查事件统计-按片区")
	@GetMapping("/eventCountByDistrict")
	public Result<List<ChartElementDTO<String, Integer>>> getEventCountByDistrict(TaskExecuteRecordQueryDTO queryDTO) {
		// Inspection-maintenance and pipeline-detection events are counted together.
		// queryDTO.types is not overwritten here, so any types sent by the client reach the
		// service.
		List<Integer> eventSourceTypes = Lists.newArrayList();
		eventSourceTypes.add(EventSourceEnum.INSPECT_MAINTAIN.getType());
		eventSourceTypes.add(EventSourceEnum.PIPELINE_DETECT.getType());
		return Result.success(hsTaskExecuteRecordService.getEventCountByDistrict(eventSourceTypes, queryDTO));
	}

	@ApiOperation("巡查事件统计-按状态")
	@GetMapping("/eventCountByStatus")
	public Result<List<ChartElementDTO<String, String>>> getEventCountByStatus(TaskExecuteRecordQueryDTO queryDTO) {
		// This uses the same two event sources as the district count, so the status breakdown
		// covers the same set of events.
		List<Integer> eventSourceTypes = Lists.newArrayList();
		eventSourceTypes.add(EventSourceEnum.INSPECT_MAINTAIN.getType());
		eventSourceTypes.add(EventSourceEnum.PIPELINE_DETECT.getType());
		return Result.success(hsTaskExecuteRecordService.getEventCountByStatus(eventSourceTypes, queryDTO));
	}

	@ApiOperation("巡查事件统计-按超时情况")
	@GetMapping("/eventCountByDeal")
	public Result<List<ChartElementDTO<String, String>>> getEventCountByDeal(TaskExecuteRecordQueryDTO queryDTO) {
		// This uses the same two-source list, and the grouping by overdue handling is left to the
		// service.
		List<Integer> eventSourceTypes = Lists.newArrayList();
		eventSourceTypes.add(EventSourceEnum.INSPECT_MAINTAIN.getType());
		eventSourceTypes.add(EventSourceEnum.PIPELINE_DETECT.getType());
		return Result.success(hsTaskExecuteRecordService.getEventCountByDeal(eventSourceTypes, queryDTO));
	}

	@ApiOperation("巡查统计机构-次数")
	@GetMapping("/countByOrg")
	public Result<List<ChartElementDTO<String, Integer>>> getCountByOrg(TaskExecuteRecordQueryDTO queryDTO) {
		// The per-organisation count and its ranked variant both force the daily-inspection type
		// and differ only in the service method they call.
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getCountByOrg(queryDTO));
	}

	@ApiOperation("巡查统计机构-次数排名")
	@GetMapping("/countByOrgRank")
	public Result<List<ChartElementDTO<String, Integer>>> getCountByOrgRank(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		return Result.success(hsTaskExecuteRecordService.getCountByOrgRank(queryDTO));
	}

	@ApiOperation("巡查里程、次数统计图-日期")
	@GetMapping("/countByDay")
	public Result<InspectCountByDayDTO> getCountByDay(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		// The mileage and count chart by date uses task types, unlike the event chart by date
		// above, which filters by event source.
		return Result.success(hsTaskExecuteRecordService.getCountByDay(queryDTO));
	}

	@ApiOperation("巡查片区分布统计")
	@GetMapping("/countByDistrict")
	public Result<InspectCountByDistrictDTO> getInspectCountByDistrict(TaskExecuteRecordQueryDTO queryDTO) {
		List<Integer> types = Lists.newArrayList();
		types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
		queryDTO.setTypes(types);
		// The district distribution shares the daily-inspection restriction with the other
		// inspection statistics.
		return Result.success(hsTaskExecuteRecordService.getInspectCountByDistrict(queryDTO));
	}

	@ApiModelProperty("开始执行")
	@PostMapping("/start")
	public Result<Integer> start(@RequestBody @Valid ExecutorRecordStartDTO startDTO) {
		HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
		// executorId is taken from the logged-in user and overwrites any value in the body. The
		// Integer returned to the client comes straight from the service.
		startDTO.setExecutorId(user.getId());
		return Result.success(hsTaskExecuteRecordService.start(startDTO));
	}

	@ApiModelProperty("点位上传")
	@PostMapping("/pointUpload")
	public Result pointUpload(@RequestBody @Valid PointUploadDTO pointUploadDTO) {
		// Unlike start and repairSubmit, this handler sets no executor from the security context,
		// and the validated body is passed on as received.
		return Result.success(hsTaskExecuteRecordService.pointUpload(pointUploadDTO));
	}

	@ApiModelProperty("结束执行")
	@PostMapping("/end")
	public Result end(@RequestBody @Valid ExecutorRecordEndDTO endDTO) {
		// As with point upload, the body goes to the service unchanged, and whatever the service
		// returns is wrapped in Result.success.
		return Result.success(hsTaskExecuteRecordService.end(endDTO));
	}

	@ApiModelProperty("维修记录提交")
	@PostMapping("/repairSubmit")
	public Result repairSubmit(@RequestBody @Valid RepairSubmitDTO repairSubmitDTO) {
		HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
		repairSubmitDTO.setExecutorId(user.getId());
		// Both fields are set here: executorId comes from the logged-in user and type is always
		// PIPE_REPAIR, so any executor or type in the body is replaced.
		repairSubmitDTO.setType(TaskTypeEnum.PIPE_REPAIR.getType());
		return Result.success(hsTaskExecuteRecordService.repairSubmit(repairSubmitDTO));
	}
}
