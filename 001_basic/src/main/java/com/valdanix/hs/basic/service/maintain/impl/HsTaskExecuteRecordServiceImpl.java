/*
 * Manages task execution records through their life cycle and reports on them. A record is created
 * by start, extended by repeated pointUpload calls and closed by end, while repairSubmit stores a
 * finished record in one step. The track column is the state these methods share: a pipe-separated
 * list of "longitude,latitude" pairs that the write methods append to and convertStr2Array parses
 * back into coordinate pairs. The list and detail queries add attachment files, track arrays,
 * roles and event counts to mapper rows. The statistics methods reshape mapper rows into parallel
 * chart lists, sort them, or hand the date range to the event service.
 */
package com.valdanix.hs.basic.service.maintain.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.enums.EventLevelEnum;
import com.valdanix.hs.basic.api.dto.enums.EventSourceEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.TaskExecuteRecordStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.TaskTypeEnum;
import com.valdanix.hs.basic.api.dto.request.event.EventQueryDTO;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskExecuteRecordQueryDTO;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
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
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysRoleDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecordIssue;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskExecuteRecordMapper;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsRoadService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordIssueService;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.basic.service.sys.HsSysUserRoleService;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 任务执行记录服务实现类
 * </p>
 *
 */
@Service
public class HsTaskExecuteRecordServiceImpl extends ServiceImpl<HsTaskExecuteRecordMapper, HsTaskExecuteRecord> implements HsTaskExecuteRecordService {

    /**
     * Used only by getInspectList, to log a track that cannot be parsed without failing the whole
     * list.
     */
    private static final Logger log = LoggerFactory.getLogger(HsTaskExecuteRecordServiceImpl.class);
    @Resource
    private HsTaskExecuteRecordMapper hsTaskExecuteRecordMapper;

    /**
     * Loads attachment rows for the comma-separated file id strings stored on records.
     */
    @Resource
    private HsFileService hsFileService;

    /**
     * Stores the issue items reported when a record is ended.
     */
    @Resource
    private HsTaskExecuteRecordIssueService hsTaskExecuteRecordIssueService;

    /**
     * Supplies the total road count that serves as the denominator of the coverage rate.
     */
    @Resource
    private HsRoadService hsRoadService;

    /**
     * Attaches role lists to the executor in getDetail.
     */
    @Resource
    private HsSysUserRoleService hsSysUserRoleService;

    /**
     * Resolves the executing organization and its ancestors in getInspectByDistrictIds.
     */
    @Resource
    private HsSysOrganizationService hsSysOrganizationService;

    /**
     * Handles the event statistics by district, status and disposal that this service delegates.
     */
    @Resource
    private HsEventService hsEventService;

    /**
     * Holds the per-type, per-date counters that getRecordCode increments to number new records.
     */
    @Resource
    private RedisTemplate redisTemplate;

    /**
     * 巡查列表
     * @param queryDTO
     * @return
     */
    @Override
    public IPage<TaskExecutorRecordDTO> getPage(Page page,TaskExecuteRecordQueryDTO queryDTO) {
        IPage<TaskExecutorRecordDTO> result = hsTaskExecuteRecordMapper.selectRecordPage(page,queryDTO);
        // The event count is the size of the event list that the mapper joined onto each row, so
        // the page needs no second query.
        result.getRecords().forEach(e-> e.setEventNum(e.getEvent().size()));
        return result;
    }

    @Override
    public IPage<TaskExecutorRecordDTO> getSelfPage(Page page,TaskExecuteRecordQueryDTO queryDTO) {
        IPage<TaskExecutorRecordDTO> result = hsTaskExecuteRecordMapper.selectRecordPage(page,queryDTO);
        // Runs the same paged query and event counting as getPage. Any narrowing to the caller's
        // own records has to come from the fields set on queryDTO.
        result.getRecords().forEach(e-> e.setEventNum(e.getEvent().size()));
        return result;
    }

    /**
     * 巡检列表
     * @param queryDTO
     * @return
     */
    @Override
    public TaskExecutorRecordWarpDTO getInspectList(TaskExecuteRecordQueryDTO queryDTO) {

        List<TaskExecutorRecordDTO> records = hsTaskExecuteRecordMapper.selectRecordList(queryDTO);

        // Collects file ids from all records so attachments are fetched in one query instead of
        // one per record.
        List<Integer> allFileIds = Lists.newArrayList();

        // endNum and executingNum are returned together with the list, so a caller gets status
        // totals without a second query.
        int endNum=0;
        int executingNum = 0;

        for(TaskExecutorRecordDTO e : records){
            if(StrUtil.isNotBlank(e.getFileId())){
                // fileId is a comma-separated id string, for example "3,8" becomes [3, 8]. A token
                // that is not a plain integer, including one with spaces, makes parseInt throw and
                // fails the whole call.
                List<Integer> fileIds = Arrays.stream(e.getFileId().split(",")).map(Integer::parseInt).collect(Collectors.toList());
                allFileIds.addAll(fileIds);
            }
            // A status that is neither END nor EXECUTING is counted in neither total.
            if(TaskExecuteRecordStatusEnum.END.getType().equals(e.getStatus())){
                endNum++;
            }
            if(TaskExecuteRecordStatusEnum.EXECUTING.getType().equals(e.getStatus())){
                executingNum++;
            }
        }


        // Stays empty when no record has files, which skips the IN query below because an empty IN
        // list must not be sent.
        List<HsFile> allFiles = Lists.newArrayList();

        if(CollUtil.isNotEmpty(allFileIds)){
            allFiles = hsFileService.list(new LambdaQueryWrapper<HsFile>().in(HsFile::getId, allFileIds));
        }

        for(TaskExecutorRecordDTO r : records){
            List<HsFileDTO> files = Lists.newArrayList();
            for(HsFile f : allFiles){
                // Matching compares strings, so file 8 belongs to a record whose fileId is "3,8"
                // but not to one whose fileId is "38". A file shared by several records is
                // attached to each of them.
                if(StrUtil.isNotBlank(r.getFileId()) && Arrays.asList(r.getFileId().split(",")).contains(String.valueOf(f.getId()))){
                    HsFileDTO hsFileDTO = new HsFileDTO();
                    hsFileDTO.setAddress(f.getAddress());
                    hsFileDTO.setFileName(f.getFileName());
                    hsFileDTO.setId(f.getId());
                    hsFileDTO.setFileType(f.getFileType());
                    files.add(hsFileDTO);
                }
            }
            // A malformed track is only logged and leaves trackArray unset, so one bad record does
            // not break the list.
            try {
                r.setTrackArray(this.convertStr2Array(r.getTrack()));
            }
            catch (Exception e){
                log.warn("任务执行记录，轨迹转换错误",e);
            }
            r.setFiles(files);
            // fileNum counts the files found in the table, which can be fewer than the ids listed
            // if some rows are missing.
            r.setFileNum(files.size());
        }

        TaskExecutorRecordWarpDTO result = new TaskExecutorRecordWarpDTO();
        result.setRecords(records).setEndNum(endNum).setExecutingNum(executingNum);

        return result;
    }

    /**
     * 记录详情
     * @param id
     * @return
     */
    @Override
    public TaskExecutorRecordDTO getDetail(Integer id) {

        TaskExecutorRecordDTO result = hsTaskExecuteRecordMapper.selectDetail(id);

        // Unlike getInspectList, a malformed track is not caught here and makes the detail request
        // fail.
        Double[][] trackArray = this.convertStr2Array(result.getTrack());
        result.setTrackArray(trackArray);

        // hsFileService.getFiles resolves the record's own comma-separated file ids.
        List<HsFileDTO> fileDTOS = hsFileService.getFiles(result.getFileId());

        // Roles are filled in only when the mapper joined an executor. A record without one keeps
        // a null executor.
        if( null!=result.getExecutor()) {
            List<SysRoleDTO> sysRoleDTOS = hsSysUserRoleService.getRolesByUserId(result.getExecutor().getId());
            result.getExecutor().setRoles(sysRoleDTOS);
        }

        result.setFileNum(fileDTOS.size());
        result.setEventNum(result.getEvent().size());
        result.setFiles(fileDTOS);

        return result;
    }

    /**
     * 获取问题列表
     * @param id
     * @return
     */
    @Override
    public List<EventDTO> getEvent(Integer id) {
        List<EventDTO> result = hsTaskExecuteRecordMapper.selectEventById(id);
        result.forEach(e-> e.setLevelName(EventLevelEnum.getDescByType(e.getLevel())).setTypeName(EventTypeEnum.getDescByType(e.getType())).setSourceTypeName(EventSourceEnum.getDescByType(e.getSourceType())));
        return result;
    }

    /**
     * 巡查概览
     * @param queryDTO
     * @return
     */
    @Override
    public InspectOverviewDTO countOverview(TaskExecuteRecordQueryDTO queryDTO) {
        InspectOverviewDTO result = hsTaskExecuteRecordMapper.selectInspectOverview(queryDTO);

        // Event count, total road count and inspected road count are each separate queries. All
        // except the road total use the same query filters.
        Integer eventNum = hsTaskExecuteRecordMapper.selectEventCount(queryDTO);

        Integer allRoadNum = hsRoadService.count();
        Integer inspectRoadNum = hsTaskExecuteRecordMapper.selectInspectRoadNum(queryDTO);

        // The coverage rate is a fraction with four decimals, not a percentage: 37 inspected out
        // of 120 roads gives 0.3083. No roads at all gives 0.0.
        Double coverRate = Double.valueOf(getPercentage(allRoadNum,inspectRoadNum));

        result.setEventNum(eventNum).setCoverRate(coverRate);

        return result;
    }

    /**
     * 道路里程排名
     * @param queryDTO
     * @return
     */
    @Override
    public List<InspectRankDTO> getRoadDistanceRank(TaskExecuteRecordQueryDTO queryDTO) {
        return hsTaskExecuteRecordMapper.selectRoadDistanceRank(queryDTO);
    }

    /**
     * 分区里程排名
     * @param queryDTO
     * @return
     */
    @Override
    public List<InspectRankDTO> getDistrictDistanceRank(TaskExecuteRecordQueryDTO queryDTO) {

        List<InspectRankDTO> result = hsTaskExecuteRecordMapper.selectDistrictDistanceRank(queryDTO);

        // The mapper's order is replaced by an in-memory sort on distance, largest first.
        result = result.stream().sorted(Comparator.comparing(InspectRankDTO::getDistance).reversed()).collect(Collectors.toList());

        return result;
    }

    /**
     * 道路次数排名
     * @param queryDTO
     * @return
     */
    @Override
    public List<InspectRankDTO> getRoadTimesRank(TaskExecuteRecordQueryDTO queryDTO) {
        return hsTaskExecuteRecordMapper.selectRoadTimesRank(queryDTO);

    }

    /**
     * 分区次数排名
     * @param queryDTO
     * @return
     */
    @Override
    public List<InspectRankDTO> getDistrictTimesRank(TaskExecuteRecordQueryDTO queryDTO) {

        return hsTaskExecuteRecordMapper.selectDistrictTimesRank(queryDTO);

    }

    /**
     * 巡查统计-每天
     *
     * @param queryDTO
     * @return
     */
    @Override
    public InspectCountByDayDTO getCountByDay(TaskExecuteRecordQueryDTO queryDTO) {

        // Each mapper row describes one day.
        List<InspectCountByDayDTO> inspectCountByDayDTOS = hsTaskExecuteRecordMapper.selectCountByDay(queryDTO);

        InspectCountByDayDTO result = new InspectCountByDayDTO();

        // These four lists are parallel: index i in each one refers to the same day, in the order
        // the mapper returns the rows.
        List<Integer> nums = Lists.newArrayList();
        List<LocalDate> times = Lists.newArrayList();
        List<BigDecimal> distances = Lists.newArrayList();
        List<BigDecimal> durations = Lists.newArrayList();

        inspectCountByDayDTOS.forEach( e->{
            nums.add(e.getNum());
            times.add(e.getTime());
            distances.add(e.getDistance());
            // Duration is stored in seconds and reported in hours with two decimals, for example
            // 5400 becomes 1.50.
            durations.add(seconds2hour(e.getDuration()));
        });

        result.setDistances(distances).setNums(nums).setTimes(times).setDurations(durations);
        return result;
    }

    /**
     * 事件统计-每天
     * @param queryDTO
     * @return
     */
    @Override
    public InspectCountByDayDTO getEventCountByDay(List<Integer> eventSourceTypes, TaskExecuteRecordQueryDTO queryDTO) {

        // The event source types are passed to the mapper beside the record filters.
        List<InspectCountByDayDTO> inspectCountByDayDTOS = hsTaskExecuteRecordMapper.selectEventCountByDay(eventSourceTypes,queryDTO);

        InspectCountByDayDTO result = new InspectCountByDayDTO();

        // times and eventNums are parallel lists, one entry per day row.
        List<LocalDate> times = Lists.newArrayList();
        List<Integer> eventNums = Lists.newArrayList();

        inspectCountByDayDTOS.forEach( e->{
            times.add(e.getTime());
            eventNums.add(e.getEventNum());
        });

        result.setTimes(times);
        result.setEventNums(eventNums);

        return result;
    }

    /**
     * 事件按区分统计
     * @param eventSourceTypes
     * @param queryDTO
     * @return
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getEventCountByDistrict(List<Integer> eventSourceTypes, TaskExecuteRecordQueryDTO queryDTO) {

        EventQueryDTO eventQueryDTO = new EventQueryDTO();
        // Only start, end and the source types are passed on. Other filters in queryDTO do not
        // affect the event statistics.
        eventQueryDTO.setStart(queryDTO.getStart()).setEnd(queryDTO.getEnd()).setSourceTypes(eventSourceTypes);

        return hsEventService.getDistrictCount(eventQueryDTO);
    }

    /**
     * 事件按状态统计
     * @param eventSourceTypes
     * @param queryDTO
     * @return
     */
    @Override
    public List<ChartElementDTO<String, String>> getEventCountByStatus(List<Integer> eventSourceTypes,TaskExecuteRecordQueryDTO queryDTO) {

        EventQueryDTO eventQueryDTO = new EventQueryDTO();
        // Uses the same reduced query as the district count: date range plus source types.
        eventQueryDTO.setStart(queryDTO.getStart()).setEnd(queryDTO.getEnd()).setSourceTypes(eventSourceTypes);

        return hsEventService.getStatusCount(eventQueryDTO);
    }

    /**
     * 事件按处置统计
     * @param eventSourceTypes
     * @param queryDTO
     * @return
     */
    @Override
    public List<ChartElementDTO<String, String>> getEventCountByDeal(List<Integer> eventSourceTypes,TaskExecuteRecordQueryDTO queryDTO) {

        EventQueryDTO eventQueryDTO = new EventQueryDTO();
        // Uses the same reduced query as the district count: date range plus source types.
        eventQueryDTO.setStart(queryDTO.getStart()).setEnd(queryDTO.getEnd()).setSourceTypes(eventSourceTypes);

        return hsEventService.getDealCount(eventQueryDTO);
    }

    /**
     * 巡查按单位统计
     * @param queryDTO
     * @return
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getCountByOrg(TaskExecuteRecordQueryDTO queryDTO) {

        // Returns rows in mapper order. getCountByOrgRank runs the same query and sorts the
        // result.
        return hsTaskExecuteRecordMapper.selectCountByOrg(queryDTO);

    }

    /**
     * 巡查按单位排序
     *
     * @param queryDTO
     * @return
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getCountByOrgRank(TaskExecuteRecordQueryDTO queryDTO) {

        List<ChartElementDTO<String, Integer>> result = hsTaskExecuteRecordMapper.selectCountByOrg(queryDTO);

        // Sorts the mapper's list in place by count, highest first.
        result.sort(Comparator.comparing(ChartElementDTO<String, Integer>::getValue).reversed());

        return result;
    }

    /**
     * 巡查按分区统计
     *
     * @param queryDTO
     * @return
     */
    @Override
    public InspectCountByDistrictDTO getInspectCountByDistrict(TaskExecuteRecordQueryDTO queryDTO) {

        List<InspectCountByDistrictDTO> districtCounts = hsTaskExecuteRecordMapper.selectInspectCountByDistrict(queryDTO);

        InspectCountByDistrictDTO result = new InspectCountByDistrictDTO();

        // Parallel lists, one entry per district row, in mapper order.
        List<String> districts = Lists.newArrayList();
        List<Integer> nums = Lists.newArrayList();
        List<BigDecimal> distances = Lists.newArrayList();

        districtCounts.forEach(e->{
            districts.add(e.getDistrict());
            nums.add(e.getNum());
            distances.add(e.getDistance());
        });

        result.setDistances(distances).setDistricts(districts).setNums(nums);
        return result;
    }

    /**
     * 任务开始执行
     * @param startDTO
     * @return
     */
    @Override
    public Integer start(ExecutorRecordStartDTO startDTO) {

        //生成编号
        String code = getRecordCode(startDTO.getType());

        HsTaskExecuteRecord hsTaskExecuteRecord = new HsTaskExecuteRecord();
        hsTaskExecuteRecord.setCode(code);
        hsTaskExecuteRecord.setExecutorId(startDTO.getExecutorId());
        // The first point starts the track string. Later points are appended after "|" by
        // pointUpload and end, which keeps the format that convertStr2Array expects.
        String coordinate = startDTO.getLongitude().toString() + "," + startDTO.getLatitude().toString();
        hsTaskExecuteRecord.setTrack(coordinate);
        hsTaskExecuteRecord.setTargetId(startDTO.getTargetId());
        // The start time comes from the server clock. end later measures the duration from this
        // stored value.
        hsTaskExecuteRecord.setStartTime(TimeUtils.getNowLocalDateTime());
        hsTaskExecuteRecord.setTaskId(startDTO.getTaskId());
        hsTaskExecuteRecord.setType(startDTO.getType());
        // lastPosition always holds the most recent point. Here it equals the only point in the
        // track.
        hsTaskExecuteRecord.setLastPosition(coordinate);

        save(hsTaskExecuteRecord);

        // Returns the generated id, which the client needs for later pointUpload and end calls on
        // this record.
        return hsTaskExecuteRecord.getId();
    }

    /**
     * 运动轨迹采集上传
     * @param pointUploadDTO
     * @return
     */
    @Override
    public boolean pointUpload(PointUploadDTO pointUploadDTO) {

        // The stored record is read first because the new point is appended to its existing track.
        HsTaskExecuteRecord hsTaskExecuteRecord = this.getById(pointUploadDTO.getRecordId());

        String originalTrack = hsTaskExecuteRecord.getTrack();

        // Only the id and the changed fields are set on the update entity, so the rest of the row
        // is not rebuilt from the stored record.
        HsTaskExecuteRecord toUpdateRecord = new HsTaskExecuteRecord();
        toUpdateRecord.setId(hsTaskExecuteRecord.getId());

        String coordinate = pointUploadDTO.getLongitude().toString() + "," + pointUploadDTO.getLatitude().toString();
        // With a stored track "120.1,30.2" and a new point 120.3, 30.4, the track becomes
        // "120.1,30.2|120.3,30.4".
        String track = originalTrack + "|" + coordinate;

        toUpdateRecord.setTrack(track);
        toUpdateRecord.setLastPosition(coordinate);
        // The uploaded distance replaces the stored one rather than adding to it. It is cut to a
        // whole number before dividing by 1000 to three decimals, so 1534.7 becomes 1534 and then
        // 1.534.
        toUpdateRecord.setDistance(new BigDecimal(pointUploadDTO.getDistance().intValue()).divide(BigDecimal.valueOf(1000),3,RoundingMode.HALF_UP).doubleValue());

        return updateById(toUpdateRecord);
    }

    /**
     * 任务执行结束
     * @param endDTO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean end(ExecutorRecordEndDTO endDTO) {

        // Runs in a transaction that rolls back on any exception, so the issue rows and the record
        // update are committed together or not at all.
        HsTaskExecuteRecord hsTaskExecuteRecord = this.getById(endDTO.getRecordId());

        HsTaskExecuteRecord toUpdateRecord = new HsTaskExecuteRecord();
        toUpdateRecord.setId(hsTaskExecuteRecord.getId());

        String originalTrack = hsTaskExecuteRecord.getTrack();
        String coordinate = endDTO.getLongitude().toString() + "," + endDTO.getLatitude().toString();
        // The end point is appended in the same way as in pointUpload, closing the track.
        String track = originalTrack + "|" + coordinate;

        toUpdateRecord.setTrack(track);
        // Uses the same conversion as pointUpload: the whole-number value divided by 1000, three
        // decimals.
        toUpdateRecord.setDistance(new BigDecimal(endDTO.getDistance().intValue()).divide(BigDecimal.valueOf(1000),3,RoundingMode.HALF_UP).doubleValue());
        toUpdateRecord.setEndTime(TimeUtils.getNowLocalDateTime());

        // The duration runs from the stored start time to the end time sent by the client.
        // endTime, above, is stamped from the server clock instead. Math.toIntExact in getDuration
        // throws if the seconds exceed the int range.
        Integer duration = this.getDuration(hsTaskExecuteRecord.getStartTime(),endDTO.getEnd());

        toUpdateRecord.setDuration(duration);
        toUpdateRecord.setStatus(TaskExecuteRecordStatusEnum.END.getType());
        toUpdateRecord.setExecuteResult(endDTO.getExecuteResult());

        // The fileId string sent by the client replaces any stored value.
        toUpdateRecord.setFileId(endDTO.getFileId());
        toUpdateRecord.setLastPosition(coordinate);

        //问题集合
        List<Integer>  itemIds = endDTO.getIssueItems();

        // Issue rows are written only when items were reported. A null or empty list writes none.
        if(CollUtil.isNotEmpty(itemIds)){
            List<HsTaskExecuteRecordIssue> issues =Lists.newArrayList();

            itemIds.forEach(e->{
                HsTaskExecuteRecordIssue issue = new HsTaskExecuteRecordIssue();
                issue.setIssueItemId(e);
                // Each issue row links one reported issue item id to this record.
                issue.setTaskExecuteRecordId(hsTaskExecuteRecord.getId());
                issues.add(issue);
            });

            hsTaskExecuteRecordIssueService.saveBatch(issues);
        }

        return updateById(toUpdateRecord);
    }

    /**
     * 修复单提交
     * @param repairSubmitDTO
     * @return
     */
    @Override
    public boolean repairSubmit(RepairSubmitDTO repairSubmitDTO) {

        // Shares the numbering sequence with start for the same task type, so repair records and
        // executed records draw from one daily counter.
        String code = getRecordCode(repairSubmitDTO.getType());

        HsTaskExecuteRecord hsTaskExecuteRecord = new HsTaskExecuteRecord();
        hsTaskExecuteRecord.setCode(code);
        hsTaskExecuteRecord.setExecutorId(repairSubmitDTO.getExecutorId());
        hsTaskExecuteRecord.setTargetId(repairSubmitDTO.getTargetId());
        // Start and end times come from the client and no track is recorded, unlike records built
        // through start and end.
        hsTaskExecuteRecord.setStartTime(repairSubmitDTO.getStart());
        hsTaskExecuteRecord.setEndTime(repairSubmitDTO.getEnd());
        hsTaskExecuteRecord.setTaskId(repairSubmitDTO.getTaskId());
        // The status is set directly, skipping the start-to-end flow.
        hsTaskExecuteRecord.setStatus(1);
        hsTaskExecuteRecord.setExecuteResult(repairSubmitDTO.getExecuteResult());
        hsTaskExecuteRecord.setAddress(repairSubmitDTO.getAddress());
        hsTaskExecuteRecord.setType(repairSubmitDTO.getType());
        hsTaskExecuteRecord.setFileId(repairSubmitDTO.getFileId());

        return save(hsTaskExecuteRecord);
    }

    /**
     * 区域日常巡查
     * @param districtIds
     * @return
     */
    @Override
    public List<TaskExecutorRecordDTO> getInspectByDistrictIds(List<Integer> districtIds) {

        TaskExecuteRecordQueryDTO queryDTO = new TaskExecuteRecordQueryDTO();

        List<Integer> types = Lists.newArrayList();
        // Limited to daily inspection records in the given districts. Files and tracks are then
        // filled in by getInspectList.
        types.add(TaskTypeEnum.DAILY_INSPECTION.getType());
        queryDTO.setTypes(types);
        queryDTO.setDistrictIdList(districtIds);

        TaskExecutorRecordWarpDTO taskExecutorRecordWarpDTO = getInspectList(queryDTO);

        List<TaskExecutorRecordDTO> result =  taskExecutorRecordWarpDTO.getRecords();

        result.forEach(e->{

            // The executor object from the mapper is replaced by one that holds only contact, name
            // and the name of the top-level organization.
            SysUserDTO sysUserDTO = new SysUserDTO();
            sysUserDTO.setContact(e.getExecutorContact());
            sysUserDTO.setRealName(e.getExecutorName());

            HsSysOrganization organization = hsSysOrganizationService.getById(e.getExecuteOrganizationId());

            if(null!=organization){
                // Collects the ancestors of the executing organization, then adds the organization
                // itself so that a root organization can be chosen too.
                Set<SysOrganizationDTO> parent = hsSysOrganizationService.getParentByParentId(organization.getParentId());
                SysOrganizationDTO sysOrganizationDTO = new SysOrganizationDTO();
                BeanUtils.copyProperties(organization,sysOrganizationDTO);
                parent.add(sysOrganizationDTO);
                // The chosen unit is the first organization without a parent. If the set has none,
                // get(0) throws. If it has several, which one comes first depends on the set's
                // iteration order.
                SysOrganizationDTO unit = parent.stream().filter(o->null==o.getParentId()).collect(Collectors.toList()).get(0);

                sysUserDTO.setOrganizationName(unit.getName());

                // The executor is replaced only when the organization is found. Otherwise the
                // record keeps the executor from the mapper.
                e.setExecutor(sysUserDTO);
            }
        });

        return result;
    }

    /**
     * 轨迹转换二维数组
     * @param track
     * @return
     */
    private Double[][] convertStr2Array(String track){
        // A null or empty track gives null rather than an empty array.
        if(StrUtil.isNotEmpty(track)){
            // The pipe is escaped because split takes a regular expression.
            String[] points = track.split("\\|");

            int pointNum = points.length;

            Double[][] coordinateArray = new Double[pointNum][2];

            for(int i=0; i<pointNum; i++){
                // Index 0 is the longitude and index 1 the latitude, the order in which start,
                // pointUpload and end write them. A point without a comma throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                String[] point = points[i].split(",");
                coordinateArray[i][0] = Double.valueOf(point[0]);
                coordinateArray[i][1] = Double.valueOf(point[1]);
            }
            return coordinateArray;
        }
        return null;
    }

    /**
     * 获取时长（秒）
     * @param start
     * @param end
     * @return
     */
    private Integer getDuration(LocalDateTime start, LocalDateTime end){

        // 创建一个间隔对象，用于计算两个时间点之间的时长
        Duration duration = Duration.between(start, end);

        // 将时长转换为秒数
        int seconds = Math.toIntExact(duration.getSeconds());

        // If end is before start, the result is negative.
        return seconds;
    }

    /**
     * 秒转换为小时（1小时= 3600秒）
     * @param seconds
     * @return
     */
    private BigDecimal seconds2hour(Integer seconds){
        BigDecimal s = BigDecimal.valueOf(seconds);
        BigDecimal d = BigDecimal.valueOf(3600);

        // Result is rounded half-up to two decimals, for example 3000 seconds gives 0.83.
        return s.divide(d,2,RoundingMode.HALF_UP);
    }

    /**
     * 生成任务执行记录编号
     * @param type
     * @return
     */
    private String getRecordCode(Integer type){

        TaskTypeEnum taskTypeEnum = TaskTypeEnum.getEnumByType(type);

        // An unknown type stops record creation before the Redis counter is touched, so no number
        // is used up.
        if(null==taskTypeEnum){
            throw new UnifiedException("任务执行类型错误");
        }
        //当前日期
        String dateStr = TimeUtils.getDays();

        // The key is the type's brief followed by the string from TimeUtils.getDays(). Each
        // distinct combination has its own counter, which starts at 1.
        String key = taskTypeEnum.getBrief()+dateStr;

        //自增
        Long count = redisTemplate.boundValueOps(key).increment(1);
        // The counter is padded to at least three digits: 7 becomes "007", while 1234 stays
        // "1234".
        String dayNum = String.format("%03d",count);

        // The code is the key followed by the counter, so its prefix also serves as the Redis key.
        String code = key + dayNum;

        return code;
    }

    /**
     * Returns count divided by total as a decimal string with four places, for example 37 of 120
     * gives "0.3083". A null or zero total gives "0.00".
     */
    private String getPercentage(Integer total,Integer count){

        String result = "0.00";

        if(null!=total && 0!=total){
            BigDecimal total1 = BigDecimal.valueOf(total);
            BigDecimal count1 = BigDecimal.valueOf(count);
            result = count1.divide(total1,4,RoundingMode.HALF_UP).toString();
        }

        return result;
    }

}
