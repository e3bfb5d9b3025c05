/*
 * Manages events across their whole life: saving drafts, publishing them, listing and paging them
 * with derived display fields, moving them through a workflow of process steps, and building chart
 * statistics. Each event owns a chain of process records. A pending record carries a
 * comma-separated list of allowed action codes. dealEvent closes the current record and, for most
 * actions, inserts the next pending record for the unit or person who must act next. Publishing
 * and every workflow action notify receivers through the message service, which reads the acting
 * user from the security context. The statistic methods seed a zero count for each enum code,
 * overlay the counts from the mapper, and may turn counts into fractions of the total.
 */
package com.valdanix.hs.basic.service.event.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Maps;
import com.valdanix.hs.basic.api.dto.enums.EventLevelEnum;
import com.valdanix.hs.basic.api.dto.enums.EventProcessEnum;
import com.valdanix.hs.basic.api.dto.enums.EventProcessQueryEnum;
import com.valdanix.hs.basic.api.dto.enums.EventProcessStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.EventSourceEnum;
import com.valdanix.hs.basic.api.dto.enums.EventStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTargetEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTimeStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.EventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageEventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.OrganizationEnum;
import com.valdanix.hs.basic.api.dto.request.event.EventQueryDTO;
import com.valdanix.hs.basic.api.dto.response.HsFileDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDealDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventLevelChartDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventNumTrendDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventProcessDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventTargetDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;
import com.valdanix.hs.basic.dao.entity.event.HsEventProcess;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.mapper.event.HsEventMapper;
import com.valdanix.hs.basic.dao.mapper.event.HsEventProcessMapper;
import com.valdanix.hs.basic.security.util.SecurityUtil;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.event.HsEventProcessService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.event.HsEventTargetService;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.exception.ExceptionEnum;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service built on the MyBatis-Plus ServiceImpl. The inherited getById, saveOrUpdate,
 * updateById and update work on the event table. The injected mapper supplies the custom joined,
 * paged and aggregate queries.
 */
@Service
public class HsEventServiceImpl extends ServiceImpl<HsEventMapper, HsEvent> implements HsEventService {

    /**
     * Time remark used once the limit time has passed. getDetail also uses it for a finished event
     * whose stored time status is timeout.
     */
    private static String TIMEOUT_MARK = "超时";

    /**
     * Appended to the remaining hour count, so six hours left are shown as "6h".
     */
    private static String TIME_MARK_SUFFIX = "h";

    /**
     * Runs the custom joined, paged and aggregate queries. Plain single-row reads and writes go
     * through the inherited base methods.
     */
    @Resource
    private HsEventMapper hsEventMapper;

    @Resource
    private HsEventProcessService hsEventProcessService;

    @Resource
    private HsSysOrganizationService hsSysOrganizationService;

    @Resource
    private HsEventTargetService hsEventTargetService;

    @Resource
    private HsFileService hsFileService;

    @Resource
    private HsSysUserService hsSysUserService;

    @Resource
    private HsMessageService hsMessageService;

    /**
     * Used directly where the newest process record of an event is fetched with a raw limit
     * clause.
     */
    @Resource
    private HsEventProcessMapper hsEventProcessMapper;

    /**
     * 新增或修改事件
     *
     * @param eventDTO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(EventDTO eventDTO) {
        // 关心目标
        // 先删除已有的事件关心目标
        if (null != eventDTO.getId()) {
            // For an existing event, every current target is deleted first and the full list from
            // the request is inserted afterwards. The request therefore replaces the targets
            // instead of adding to them. The transaction undoes the deletion if any later step
            // throws, for example when publishing finds no command center.
            hsEventTargetService.remove(new LambdaQueryWrapper<HsEventTarget>().eq(HsEventTarget::getEventId, eventDTO.getId()));
        }
        HsEvent hsEvent = new HsEvent();
        // Copies properties with matching names from the request into a new entity. If the request
        // carries an id, saveOrUpdate later updates that row; otherwise it inserts a new one.
        BeanUtils.copyProperties(eventDTO, hsEvent);
        List<HsFileDTO> fileDTOS = eventDTO.getFiles();
        if (CollUtil.isNotEmpty(fileDTOS)) {
            // Attachment ids are stored as one comma-separated string, so files 3 and 7 give
            // "3,7". Readers split the string on commas again. When no files are sent, the field
            // keeps whatever value the property copy put there.
            String fileId = CollUtil.join(fileDTOS.stream().map(HsFileDTO::getId).collect(Collectors.toList()), ",");
            hsEvent.setFileId(fileId);
        }
        // 直接发布
        if (1 == eventDTO.getPublishStatus()) {
            // A publish status of 1 saves the event as processing and creates its first workflow
            // steps and notification. Any other value only stores the event as a draft, with no
            // process records.
            publishEvent(hsEvent);
        } else {
            saveOrUpdate(hsEvent);
        }
        List<HsEventTarget> targets = Lists.newArrayList();
        List<EventTargetDTO> eventTargetDTOS = eventDTO.getTargets();
        for (EventTargetDTO e : eventTargetDTOS) {
            HsEventTarget hsEventTarget = new HsEventTarget();
            BeanUtils.copyProperties(e, hsEventTarget);
            // The id is read after saving, so an event that was just inserted passes on its
            // generated id. Each target takes the event's target type, not a value of its own.
            hsEventTarget.setEventId(hsEvent.getId());
            hsEventTarget.setTargetType(hsEvent.getTargetType());
            targets.add(hsEventTarget);
        }
        return hsEventTargetService.saveBatch(targets);
    }

    /**
     * 条件分页查询
     *
     * @param page
     * @param eventQueryDTO
     */
    @Override
    public IPage<EventDTO> getPageByCondition(Page page, EventQueryDTO eventQueryDTO) {
        // 超时事件
        if (EventStatusEnum.TIMEOUT.getStatus().equals(eventQueryDTO.getEventStatus())) {
            // A timeout filter is not a stored status. It is rewritten into status processing plus
            // time status timeout before the query runs. The rewrite changes the caller's query
            // object.
            eventQueryDTO.setEventStatus(EventStatusEnum.PROCESSING.getStatus());
            eventQueryDTO.setTimeStatus(EventTimeStatusEnum.TIMEOUT.getStatus());
        }
        IPage<EventDTO> result = hsEventMapper.selectPageByCondition(page, eventQueryDTO);
        result.getRecords().forEach(e -> {
            // Fills the derived fields. The hour and minute fields come from getTimeDifference,
            // and each name is the description that the enum looks up for the row's code.
            e.setHourDifference(getTimeDifference(e.getLimitTime(), false)).setMinuteDifference(getTimeDifference(e.getLimitTime(), true)).setTypeName(EventTypeEnum.getDescByType(e.getType())).setLevelName(EventLevelEnum.getDescByType(e.getLevel())).setSourceTypeName(EventSourceEnum.getDescByType(e.getSourceType())).setTargetTypeName(EventTargetEnum.getDescByType(e.getTargetType())).setStatusName(EventStatusEnum.getDescByType(e.getStatus()));
            // Only processing events get a live time remark from the limit time. Rows in other
            // states keep what the query returned.
            if (EventStatusEnum.PROCESSING.getStatus().equals(e.getStatus())) {
                e.setTimeoutRemark(getTimeMark(e.getLimitTime()));
            }
            // 最新处理记录
            HsEventProcess hsEventProcess = hsEventProcessMapper.selectOne(new LambdaQueryWrapper<HsEventProcess>().eq(HsEventProcess::getEventId, e.getId()).orderByDesc(HsEventProcess::getCreateTime).last("limit 1"));
            // The newest process record of each row, ordered by creation time, supplies the last
            // step and the actions allowed now. This costs one extra query per row. publishEvent
            // stamps the pending step one second after the submit step so that the pending step
            // wins this ordering.
            EventProcessDTO hsEventProcessDTO = new EventProcessDTO();
            BeanUtils.copyProperties(hsEventProcess, hsEventProcessDTO);
            e.setLastProcess(hsEventProcessDTO);
            e.setAvailableTypes(hsEventProcess.getAvailableTypes());
        });

        return result;
    }

    /**
     * 条件分页查询
     *
     * @param page
     * @param eventQueryDTO
     */
    @Override
    public IPage<EventDTO> getSelfPageByCondition(Page page, EventQueryDTO eventQueryDTO) {
        // An unknown organization id returns null, not an empty page.
        HsSysOrganization organization = hsSysOrganizationService.getById(eventQueryDTO.getOrganizationId());
        if (null != organization) {
            // 获取当前用户所属单位及其类型
            Integer unitId = getUnitId(organization.getId(), organization.getParentId());
            // The user's organization is replaced by its top-level unit. The unit's type decides
            // which query the to-deal branch runs later.
            HsSysOrganization unit = hsSysOrganizationService.getById(unitId);
            eventQueryDTO.setOrganizationId(unitId);
            eventQueryDTO.setOrganizationType(unit.getType());
            Integer eventProcessStatus = eventQueryDTO.getEventProcessStatus();
            Integer eventStatus = eventQueryDTO.getEventStatus();
            IPage<EventDTO> result;
            // 待提交事件单独查询
            if (EventStatusEnum.TO_SUBMIT.getStatus().equals(eventStatus)) {
                // Draft events use their own query and the page's normal count.
                result = hsEventMapper.selectToSubmitPageByCondition(page, eventQueryDTO);
            } else {
                // Automatic counting is switched off for the remaining queries. The dealt and
                // to-deal branches set the total from a separate count query. The fallback
                // branches return the page with no records.
                page.setSearchCount(false);
                if (EventStatusEnum.TIMEOUT.getStatus().equals(eventQueryDTO.getEventStatus())) {
                    // Timeout and not-timeout filters become status processing with a timeout or a
                    // normal time status, as in the other list methods.
                    eventQueryDTO.setEventStatus(EventStatusEnum.PROCESSING.getStatus());
                    eventQueryDTO.setTimeStatus(EventTimeStatusEnum.TIMEOUT.getStatus());
                }
                if (EventStatusEnum.NOT_TIMEOUT.getStatus().equals(eventQueryDTO.getEventStatus())) {
                    eventQueryDTO.setEventStatus(EventStatusEnum.PROCESSING.getStatus());
                    eventQueryDTO.setTimeStatus(EventTimeStatusEnum.NORMAL.getStatus());
                }
                // 已处理
                if (EventProcessStatusEnum.DEAL.getStatus().equals(eventProcessStatus)) {
                    // Lists events the user has already acted on. Afterwards each row's dealTime
                    // is set to the latest dealTime among this user's process records on that
                    // event.
                    result = hsEventMapper.selectProcessPage(page, eventQueryDTO);
                    result.setTotal(hsEventMapper.selectProcessPageCount(eventQueryDTO));
                    if (CollUtil.isNotEmpty(result.getRecords())) {
                        List<Integer> eventIds = result.getRecords().stream().map(EventDTO::getId).collect(Collectors.toList());
                        // A single query fetches every process record of this user for the page's
                        // events. Grouping them by event id and matching each group against the
                        // rows avoids one query per row.
                        List<HsEventProcess> allEventProcesses = hsEventProcessService.list(new LambdaQueryWrapper<HsEventProcess>().eq(HsEventProcess::getProcessorId, eventQueryDTO.getUserId()).in(HsEventProcess::getEventId, eventIds));
                        allEventProcesses.stream().collect(Collectors.groupingBy(HsEventProcess::getEventId)).forEach((eventId, list) -> {
                            // 当前用户最后一次处理时间
                            result.getRecords().forEach(e -> {
                                if (e.getId().equals(eventId)) {
                                    // Groups built by groupingBy are never empty, so max finds a
                                    // record for each event that has one.
                                    Optional<HsEventProcess> max = list.stream().max(Comparator.comparing(HsEventProcess::getDealTime));
                                    HsEventProcess lastDeal = max.get();
                                    e.setDealTime(lastDeal.getDealTime());
                                }
                            });
                        });
                    }
                } else if (EventProcessStatusEnum.TO_DEAL.getStatus().equals(eventProcessStatus)) {
                    // 待处理
                    if (null != eventQueryDTO.getOrganizationId()) {
                        // 当前用户的组织机构类型
                        Integer organizationType = eventQueryDTO.getOrganizationType();
                        if (OrganizationEnum.COMMAND_CENTER.getType().equals(organizationType) || OrganizationEnum.MANAGER_UNIT.getType().equals(organizationType)) {
                            // 指挥中心 主管单位 待处理 组织机构全查询
                            eventQueryDTO.setUserId(null);
                            result = hsEventMapper.selectPageByOrganizationId(page, eventQueryDTO);
                            result.setTotal(hsEventMapper.selectPageByOrganizationIdCount(eventQueryDTO));
                        } else if (OrganizationEnum.DEAL_UNIT.getType().equals(organizationType)) {
                            // Deal units see only the steps addressed to the user, so the
                            // organization filter is cleared instead.
                            eventQueryDTO.setOrganizationId(null);
                            result = hsEventMapper.selectPageByOrganizationId(page, eventQueryDTO);
                            result.setTotal(hsEventMapper.selectPageByOrganizationIdCount(eventQueryDTO));
                        } else {
                            // Any other unit type gets back the page unfilled, with no records and
                            // no total.
                            result = page;
                        }
                    } else {
                        result = page;
                    }
                } else {
                    // A process status other than dealt or to-deal is rejected as a parameter
                    // error.
                    throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER.getMessage());
                }
            }
            // Fills the same derived names and time fields as the general page query. The time
            // remark is added only for processing events.
            result.getRecords().forEach(e -> {
                e.setHourDifference(getTimeDifference(e.getLimitTime(), false)).setMinuteDifference(getTimeDifference(e.getLimitTime(), true)).setTypeName(EventTypeEnum.getDescByType(e.getType())).setLevelName(EventLevelEnum.getDescByType(e.getLevel())).setSourceTypeName(EventSourceEnum.getDescByType(e.getSourceType())).setTargetTypeName(EventTargetEnum.getDescByType(e.getTargetType())).setStatusName(EventStatusEnum.getDescByType(e.getStatus()));
                if (EventStatusEnum.PROCESSING.getStatus().equals(e.getStatus())) {
                    e.setTimeoutRemark(getTimeMark(e.getLimitTime()));
                }
            });

            return result;
        } else {
            return null;
        }
    }

    /**
     * 条件查询
     *
     * @param eventQueryDTO
     */
    @Override
    public List<EventDTO> getListByCondition(EventQueryDTO eventQueryDTO) {
        // 超时事件
        if (EventStatusEnum.TIMEOUT.getStatus().equals(eventQueryDTO.getEventStatus())) {
            // Rewrites the timeout filter into status processing with time status timeout, as the
            // page query does.
            eventQueryDTO.setEventStatus(EventStatusEnum.PROCESSING.getStatus());
            eventQueryDTO.setTimeStatus(EventTimeStatusEnum.TIMEOUT.getStatus());
        }
        // When the process-status filter holds the code of the processing status, the time-status
        // filter is set to normal.
        if (EventStatusEnum.PROCESSING.getStatus().equals(eventQueryDTO.getEventProcessStatus())) {
            eventQueryDTO.setTimeStatus(EventTimeStatusEnum.NORMAL.getStatus());
        }


        List<EventDTO> result = hsEventMapper.selectListByCondition(eventQueryDTO);

        if (EventStatusEnum.TIMEOUT.getStatus().equals(eventQueryDTO.getEventStatus())) {
            // 已完成的超时事件 也要进行过滤
            result = result.stream().filter(e -> !(EventTimeStatusEnum.TIMEOUT.getStatus().equals(e.getTimeStatus()) && EventStatusEnum.COMPLETE.getStatus().equals(e.getStatus()))).collect(Collectors.toList());
        }

        // File ids from all rows are collected first, so one query loads every attachment instead
        // of one query per event. Integer.parseInt throws NumberFormatException on an entry that
        // is not numeric.
        List<Integer> allFileIds = Lists.newArrayList();
        for (EventDTO e : result) {
            if (StrUtil.isNotBlank(e.getFileId())) {
                List<Integer> fileIds = Arrays.stream(e.getFileId().split(",")).map(Integer::parseInt).collect(Collectors.toList());
                allFileIds.addAll(fileIds);
            }
        }

        List<HsFile> allFiles = Lists.newArrayList();
        if (CollUtil.isNotEmpty(allFileIds)) {
            allFiles = hsFileService.list(new LambdaQueryWrapper<HsFile>().in(HsFile::getId, allFileIds));
        }

        for (EventDTO e : result) {
            List<HsFileDTO> files = Lists.newArrayList();

            // Each row picks its own files by matching the string form of each file id against its
            // comma-separated list. For example, a fileId of "3,7" keeps files 3 and 7. The
            // matching runs once for every pair of row and loaded file.
            for (HsFile f : allFiles) {
                if (StrUtil.isNotBlank(e.getFileId()) && Arrays.asList(e.getFileId().split(",")).contains(String.valueOf(f.getId()))) {
                    HsFileDTO hsFileDTO = new HsFileDTO();
                    hsFileDTO.setAddress(f.getAddress());
                    hsFileDTO.setFileName(f.getFileName());
                    hsFileDTO.setId(f.getId());
                    hsFileDTO.setFileType(f.getFileType());
                    files.add(hsFileDTO);
                }
            }
            // Rows with no attachments get an empty list, not null.
            e.setFiles(files);
            // Adds the hour and minute fields and the enum names. The time remark is added only
            // while the event is processing.
            e.setHourDifference(getTimeDifference(e.getLimitTime(), false)).setMinuteDifference(getTimeDifference(e.getLimitTime(), true)).setTypeName(EventTypeEnum.getDescByType(e.getType())).setLevelName(EventLevelEnum.getDescByType(e.getLevel())).setSourceTypeName(EventSourceEnum.getDescByType(e.getSourceType())).setTargetTypeName(EventTargetEnum.getDescByType(e.getTargetType())).setStatusName(EventStatusEnum.getDescByType(e.getStatus()));
            if (EventStatusEnum.PROCESSING.getStatus().equals(e.getStatus())) {
                e.setTimeoutRemark(getTimeMark(e.getLimitTime()));
            }
        }

        return result;
    }

    /**
     * 获取事件详情
     *
     * @param id
     * @param organizationId
     * @param userId
     */
    @Override
    public EventDTO getDetail(Integer id, Integer organizationId, Integer userId) {
        // Loads the joined event row. Targets and files are then attached from their own tables.
        EventDTO result = hsEventMapper.selectDetail(id);
        List<EventTargetDTO> targets = Lists.newArrayList();
        // Targets are read by event id and copied into DTOs field by field, by matching property
        // names.
        List<HsEventTarget> hsEventTargets = hsEventTargetService.list(new LambdaQueryWrapper<HsEventTarget>().eq(HsEventTarget::getEventId, result.getId()));
        hsEventTargets.forEach(e -> {
            EventTargetDTO target = new EventTargetDTO();
            BeanUtils.copyProperties(e, target);
            targets.add(target);
        });

        if (StrUtil.isNotBlank(result.getFileId())) {
            // 事件文件
            List<Integer> fileIds = Arrays.stream(result.getFileId().split(",")).map(Integer::parseInt).collect(Collectors.toList());

            // Loads the files named in the event's comma-separated id list with one query.
            List<HsFile> hsFiles = hsFileService.list(new LambdaQueryWrapper<HsFile>().in(HsFile::getId, fileIds));
            List<HsFileDTO> fileDTOS = new ArrayList<>();
            for (HsFile a : hsFiles) {
                HsFileDTO dto = new HsFileDTO();
                BeanUtils.copyProperties(a, dto);
                fileDTOS.add(dto);
            }
            result.setFiles(fileDTOS);
        }

        // The remark is live while the event is processing. For any other status it is the fixed
        // timeout mark if the stored time status is timeout, and null otherwise.
        String timeoutRemark = null;
        if (EventStatusEnum.PROCESSING.getStatus().equals(result.getStatus())) {
            timeoutRemark = getTimeMark(result.getLimitTime());
        } else if (EventTimeStatusEnum.TIMEOUT.getStatus().equals(result.getTimeStatus())) {
            timeoutRemark = TIMEOUT_MARK;
        }
        result.setTypeName(EventTypeEnum.getDescByType(result.getType())).setLevelName(EventLevelEnum.getDescByType(result.getLevel())).setSourceTypeName(EventSourceEnum.getDescByType(result.getSourceType())).setTargetTypeName(EventTargetEnum.getDescByType(result.getTargetType())).setStatusName(EventStatusEnum.getDescByType(result.getStatus())).setTargets(targets).setTimeoutRemark(timeoutRemark);
        // 获取处理权限  只有待处理单位或处理单位中的当前处理人才能看到可处理的类型
        HsSysOrganization currentUserOrg = hsSysOrganizationService.getById(organizationId);
        // The allowed actions from the detail query stay only for a user who may act: any member
        // of the unit the step waits on, or the named processor inside a deal unit. Every other
        // user gets null, so the client offers no actions.
        HsSysOrganization toProcessOrg = hsSysOrganizationService.getById(result.getToProcessOrgId());
        HsSysOrganization currentUnit = hsSysOrganizationService.getById(getUnitId(currentUserOrg.getId(), currentUserOrg.getParentId()));
        // This branch is empty on purpose. The user's unit is the one the pending step waits on,
        // so the actions are kept.
        if (null != toProcessOrg && currentUnit.getId().equals(toProcessOrg.getId())) {
            // 当前单位即待处理单位
        } else {
            // 处理单位
            if (OrganizationEnum.DEAL_UNIT.getType().equals(currentUnit.getType())) {
                // A deal-unit user keeps the actions only when named as the processor. A null
                // processor id clears them.
                if (null == result.getToProcessorId() || !result.getToProcessorId().equals(userId)) {
                    result.setAvailableTypes(null);
                }
            } else {
                result.setAvailableTypes(null);
            }
        }
        return result;
    }

    /**
     * 直接提交事件
     *
     * @param id
     */
    @Override
    public boolean submitEvent(Integer id) {
        // Publishes an event that was stored as a draft. The command-center check, the creation of
        // both process records and the message work as they do for direct publishing.
        HsEvent hsEvent = getById(id);
        return publishEvent(hsEvent);
    }

    /**
     * 获取事件流程
     *
     * @param type
     */
    @Override
    public List<EventProcessDTO> getEventStageFlow(Integer id, Integer type) {
        // Translates the query type into the process codes to show. If nothing matches, the method
        // throws a parameter error at its end. The returned list is extended in place, so it must
        // be mutable.
        List<Integer> types = EventProcessEnum.getMatchTypeList(type);
        if (CollUtil.isNotEmpty(types)) {
            // 处理结果  需要结案步骤
            if (EventProcessQueryEnum.RESULT.getType().equals(type)) {
                // Result views also need the close step.
                types.add(EventProcessEnum.CLOSE.getType());
            }
            if (EventProcessQueryEnum.FLOW.getType().equals(type)) {
                // Flow views also include the handle steps.
                types.add(EventProcessEnum.HANDLE.getType());
            }
            List<EventProcessDTO> result = hsEventMapper.selectProcessFlow(id, types);
            // Keeps only finished steps, those with status 1. The pending steps created in this
            // class leave the status unset, so they drop out here.
            result = result.stream().filter(e -> null != e.getStatus() && 1 == e.getStatus()).collect(Collectors.toList());
            result.forEach(r -> {
                // 事件文件
                if (StrUtil.isNotBlank(r.getFileId())) {
                    // Attachments are loaded step by step, with one query for each step that has
                    // files.
                    List<Integer> fileIds = Arrays.stream(r.getFileId().split(",")).map(Integer::parseInt).collect(Collectors.toList());

                    List<HsFile> hsFiles = hsFileService.list(new LambdaQueryWrapper<HsFile>().in(HsFile::getId, fileIds));
                    List<HsFileDTO> fileDTOS = new ArrayList<>();
                    for (HsFile a : hsFiles) {
                        HsFileDTO dto = new HsFileDTO();
                        BeanUtils.copyProperties(a, dto);
                        fileDTOS.add(dto);
                    }
                    r.setFiles(fileDTOS);
                }
            });
            if (EventProcessQueryEnum.RESULT.getType().equals(type)) {
                HsEvent event = getById(id);
                // 事件已完成时只展示最后一次处置和结案步骤，否则不返回结果
                if (EventStatusEnum.COMPLETE.getStatus().equals(event.getStatus())) {
                    Optional<EventProcessDTO> max = result.stream().filter(e -> EventProcessEnum.HANDLE.getType().equals(e.getProcessType())).max(Comparator.comparing(EventProcessDTO::getCreateTime));
                    EventProcessDTO lastDeal = max.get();
                    List<EventProcessDTO> closeProcess = result.stream().filter(e -> EventProcessEnum.CLOSE.getType().equals(e.getProcessType())).collect(Collectors.toList());
                    List<EventProcessDTO> assemblyResult = Lists.newArrayList();
                    assemblyResult.add(lastDeal);
                    assemblyResult.addAll(closeProcess);
                    result = assemblyResult;
                } else {
                    result = null;
                }
            }
            return result;
        }
        throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER.getMessage());
    }

    /**
     * 事件处理
     *
     * @param eventDealDTO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean dealEvent(EventDealDTO eventDealDTO) {
        // 进行检验是否可以处理
        eventDealDTO.setEventProcessEnum(EventProcessEnum.getEnumByType(eventDealDTO.getType()));
        // The type code must map to a known action, otherwise a parameter error is thrown.
        if (null == eventDealDTO.getEventProcessEnum()) {
            throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER);
        }
        // Loads the step being acted on by its id, not by the event id.
        HsEventProcess hsEventProcess = hsEventProcessService.getById(eventDealDTO.getId());
        // 检验处理类型正确
        if (!checkDealType(hsEventProcess, eventDealDTO.getType())) {
            throw new UnifiedException("处理类型错误");
        }
        // Each branch that creates a next step fills these objects and saves them only after the
        // current step has been closed.
        List<Integer> availableTypes = Lists.newArrayList();
        HsEventProcess nextProcess = new HsEventProcess();
        HsEvent hsEvent = getById(eventDealDTO.getEventId());
        switch (eventDealDTO.getEventProcessEnum()) {
            case CANCEL:
                // 主动取消
                checkHaveDeal(eventDealDTO.getId());
                // Cancelling ends the event as revoked, with a close time, and creates no next
                // step. The reporter is notified with the remark as the reason.
                hsEvent.setStatus(EventStatusEnum.REVOKE.getStatus());
                hsEvent.setCloseTime(TimeUtils.getNowLocalDateTime());
                updateById(hsEvent);
                hsEventProcess.setProcessType(EventProcessEnum.CANCEL.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);
                sendEventMessage(eventDealDTO.getEventId(),EventProcessEnum.CANCEL, null, null, eventDealDTO.getRemark());
                break;
            case APPOINT_TO_PERSON:
                // 指定 事件步骤执行完 应该生成下一步事件步骤
                checkHaveDeal(eventDealDTO.getId());
                hsEventProcess.setProcessType(EventProcessEnum.APPOINT_TO_PERSON.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);
                // 更新时限
                if (null != eventDealDTO.getTimeLimit()) {
                    // An optional new limit time is stored on the event.
                    hsEvent.setLimitTime(eventDealDTO.getTimeLimit());
                    updateById(hsEvent);
                }
                // 事件步骤
                // 所属单位
                nextProcess.setProcessType(EventProcessEnum.HANDLE.getType());
                nextProcess.setProcessorId(eventDealDTO.getUserId());
                HsSysUser hsSysUser = hsSysUserService.getById(eventDealDTO.getUserId());
                HsSysOrganization organization = hsSysOrganizationService.getById(hsSysUser.getOrganizationId());
                nextProcess.setOrganizationId(getUnitId(organization.getId(),organization.getParentId()));
                nextProcess.setEventId(eventDealDTO.getEventId());
                // 可操作类型
                availableTypes.add(EventProcessEnum.HANDLE.getType());
                nextProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
                hsEventProcessService.save(nextProcess);
                // 更新事件时限
                if (null != eventDealDTO.getTimeLimit()) {
                    update(new LambdaUpdateWrapper<HsEvent>().eq(HsEvent::getId, eventDealDTO.getEventId()).set(HsEvent::getLimitTime, eventDealDTO.getTimeLimit()));
                }
                // Notifies the chosen user, whose real name also fills the recipients template
                // field.
                sendEventMessage(eventDealDTO.getEventId(),EventProcessEnum.APPOINT_TO_PERSON, null, eventDealDTO.getUserId(), "");
                break;
            case REPORT:
                //  上报
                checkHaveDeal(eventDealDTO.getId());
                // 更新当前流程为已操作
                hsEventProcess.setProcessType(EventProcessEnum.REPORT.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);
                // 生成下一步流程
                HsSysOrganization managerOrganization = hsSysOrganizationService.getOne(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getType, OrganizationEnum.MANAGER_UNIT.getType()).isNull(HsSysOrganization::getParentId));
                if (null == managerOrganization) {
                    throw new UnifiedException("尚未在系统中录入主管单位，请检查");
                }
                // 主管单位
                nextProcess.setEventId(eventDealDTO.getEventId());
                // The manager's pending step allows only instructions.
                nextProcess.setProcessType(EventProcessEnum.INSTRUCTIONS.getType());
                nextProcess.setOrganizationId(managerOrganization.getId());
                availableTypes.add(EventProcessEnum.INSTRUCTIONS.getType());
                nextProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
                hsEventProcessService.save(nextProcess);
                sendEventMessage(eventDealDTO.getEventId(), EventProcessEnum.REPORT, managerOrganization.getId(), null, "");
                break;
            case INSTRUCTIONS:
                // 指示
                checkHaveDeal(eventDealDTO.getId());
                hsEventProcess.setProcessType(EventProcessEnum.INSTRUCTIONS.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);

                // 生成指挥中心流程
                HsSysOrganization commandOrganization = hsSysOrganizationService.getOne(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getType, OrganizationEnum.COMMAND_CENTER.getType()).isNull(HsSysOrganization::getParentId));
                if (null == commandOrganization) {
                    throw new UnifiedException("尚未在系统中录入指挥中心单位，请检查");
                }
                // 指挥单位
                nextProcess.setEventId(eventDealDTO.getEventId());
                nextProcess.setOrganizationId(commandOrganization.getId());
                // 可操作类型
                availableTypes.add(EventProcessEnum.CANCEL.getType());
                availableTypes.add(EventProcessEnum.REPORT.getType());
                availableTypes.add(EventProcessEnum.APPOINT_TO_PERSON.getType());
                nextProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
                hsEventProcessService.save(nextProcess);
                sendEventMessage(eventDealDTO.getEventId(), EventProcessEnum.INSTRUCTIONS, commandOrganization.getId(), null, "");
                break;
            case HANDLE:
                // 处置 当前流程操作完后 生成新流程
                checkHaveDeal(eventDealDTO.getId());
                hsEventProcess.setProcessType(EventProcessEnum.HANDLE.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                // Handling also records the ids of the result attachments on the step.
                hsEventProcess.setFileId(eventDealDTO.getFileId());
                hsEventProcessService.updateById(hsEventProcess);

                // 生成指挥中心流程 并且发送消息
                HsSysOrganization commandOrganization2 = hsSysOrganizationService.getOne(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getType, OrganizationEnum.COMMAND_CENTER.getType()).isNull(HsSysOrganization::getParentId));
                if (null == commandOrganization2) {
                    throw new UnifiedException("尚未在系统中录入指挥中心单位，请检查");
                }
                nextProcess.setEventId(eventDealDTO.getEventId());
                nextProcess.setOrganizationId(commandOrganization2.getId());
                // 可操作类型
                availableTypes.add(EventProcessEnum.REJECT.getType());
                availableTypes.add(EventProcessEnum.CLOSE.getType());
                nextProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
                hsEventProcessService.save(nextProcess);
                sendEventMessage(eventDealDTO.getEventId(), EventProcessEnum.HANDLE, commandOrganization2.getId(), null, "");
                break;
            case REJECT:
                // 驳回 步骤是回到上次处理
                checkHaveDeal(eventDealDTO.getId());
                hsEventProcess.setProcessType(EventProcessEnum.REJECT.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);

                // 获取当前事件的处置人
                HsEventProcess lastDealProcess = hsEventProcessService.list(new LambdaQueryWrapper<HsEventProcess>().eq(HsEventProcess::getEventId, eventDealDTO.getEventId()).eq(HsEventProcess::getProcessType, EventProcessEnum.HANDLE.getType()).eq(HsEventProcess::getStatus, 1)).get(0);
                // 生成流程记录
                nextProcess.setEventId(eventDealDTO.getEventId());
                // The handler comes from the first finished handle step that the list query
                // returns for this event; get(0) throws when there is none. The new handle step
                // goes back to that step's unit and processor.
                nextProcess.setOrganizationId(lastDealProcess.getOrganizationId());
                nextProcess.setProcessType(EventProcessEnum.HANDLE.getType());
                nextProcess.setProcessorId( lastDealProcess.getProcessorId());
                // 可操作类型
                availableTypes.add(EventProcessEnum.HANDLE.getType());
                nextProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
                hsEventProcessService.save(nextProcess);
                sendEventMessage(eventDealDTO.getEventId(),EventProcessEnum.REJECT, null, lastDealProcess.getProcessorId(), eventDealDTO.getRemark());
                break;
            case CLOSE:
                checkHaveDeal(eventDealDTO.getId());
                // 结案
                hsEventProcess.setProcessType(EventProcessEnum.CLOSE.getType());
                hsEventProcess.setProcessorId(eventDealDTO.getProcessorId());
                hsEventProcess.setRemark(eventDealDTO.getRemark());
                hsEventProcess.setStatus(1);
                hsEventProcess.setDealTime(TimeUtils.getNowLocalDateTime());
                hsEventProcess.setConsumeTime(getConsumeTime(hsEventProcess.getCreateTime()));
                hsEventProcessService.updateById(hsEventProcess);

                // 事件为完成状态
                update(new LambdaUpdateWrapper<HsEvent>().eq(HsEvent::getId, eventDealDTO.getEventId()).set(HsEvent::getStatus, EventStatusEnum.COMPLETE.getStatus()));
                // Closing marks the event complete and creates no next step. The first finished
                // handle step names the handler, who is notified together with the reporter.
                HsEventProcess dealProcess = hsEventProcessService.list(new LambdaQueryWrapper<HsEventProcess>().eq(HsEventProcess::getEventId, eventDealDTO.getEventId()).eq(HsEventProcess::getProcessType, EventProcessEnum.HANDLE.getType()).eq(HsEventProcess::getStatus, 1)).get(0);

                sendEventMessage(eventDealDTO.getEventId(),EventProcessEnum.CLOSE, null, dealProcess.getProcessorId(), eventDealDTO.getRemark());
                break;
            default:
                // A code that maps to an enum value with no branch here is rejected.
                throw new UnifiedException(ExceptionEnum.ERROR_PARAMETER);
        }
        return true;
    }


    /**
     * 获取事件数统计
     *
     * @param eventQueryDTO
     */
    @Override
    public EventNumTrendDTO getNumTrend(EventQueryDTO eventQueryDTO) {
        // Counts cover only the statuses in the count list. The mapper's per-day rows become two
        // parallel lists in which index i of times and index i of count describe the same day, in
        // the mapper's order.
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        eventQueryDTO.setQueryStatus(countStatus);
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectCountByDay(eventQueryDTO);
        EventNumTrendDTO result = new EventNumTrendDTO();
        List<String> times = Lists.newArrayList();
        List<Integer> count = Lists.newArrayList();
        for (ChartElementDTO<String, Integer> e : elementDTOS) {
            times.add(e.getName());
            count.add(e.getValue());
        }
        result.setTimes(times);
        result.setCount(count);
        return result;
    }

    /**
     * 按等级分析
     *
     * @param eventQueryDTO
     * @return {@link List}<{@link ChartElementDTO}<{@link String}, {@link String}>>
     */
    @Override
    public List<ChartElementDTO<String, String>> getLevelCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        eventQueryDTO.setQueryStatus(countStatus);
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventLevelEnum> eventLevels = EventLevelEnum.getList();
        Map<Integer, Integer> map = Maps.newHashMap();
        eventLevels.forEach(e -> {
            // Every level is seeded with zero, so levels with no events still appear in the chart.
            // The mapper's rows then overwrite the counts by code.
            Integer previous = map.put(e.getType(), 0);
        });
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectLevelCount(eventQueryDTO);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            // Codes that are not known levels are skipped. The entries come out in HashMap
            // iteration order, not in level order.
            if (null != EventLevelEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventLevelEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        // Turns the counts into fractions of their sum, keeping each raw count and the total.
        return convert(result);
    }

    /**
     * 按事件状态分析
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, String>> getStatusCount(EventQueryDTO eventQueryDTO) {
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventStatusEnum> eventStatusEnums = EventStatusEnum.getCountList();
        Map<Integer, Integer> map = Maps.newHashMap();
        eventStatusEnums.forEach(e -> {
            Integer previous = map.put(e.getStatus(), 0);
        });
        // The status filter is exactly the set of seeded codes from the count list.
        eventQueryDTO.setQueryStatus(new ArrayList<>(map.keySet()));
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectStatusCount(eventQueryDTO);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            if (null != EventStatusEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventStatusEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        return convert(result);
    }

    /**
     * 按事件状态分析2   包含超时事件统计
     *
     * @param eventQueryDTO
     * @return {@link List } {@link ChartElementDTO }<{@link String }, {@link Integer }>>
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getStatusCount2(EventQueryDTO eventQueryDTO) {
        // Forces the event status to processing for both queries, which changes the caller's query
        // object. The statuses are seeded from the query list instead of the count list.
        eventQueryDTO.setEventStatus(EventStatusEnum.PROCESSING.getStatus());
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventStatusEnum> eventStatusEnums = EventStatusEnum.getQueryList();
        Map<Integer, Integer> map = Maps.newHashMap();
        eventStatusEnums.forEach(e -> {
            Integer previous = map.put(e.getStatus(), 0);
        });
        eventQueryDTO.setQueryStatus(new ArrayList<>(map.keySet()));
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectStatusCount(eventQueryDTO);
        Integer  timeoutNum = hsEventMapper.selectTimeoutCount(eventQueryDTO);
        // The timeout count is stored before the per-status rows. A row from selectStatusCount
        // that carries the timeout code would replace it. This method returns raw counts, not
        // fractions.
        map.put(EventStatusEnum.TIMEOUT.getStatus(), timeoutNum);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            // The timeout entry is included only if getEnumByType resolves its code.
            if (null != EventStatusEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventStatusEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        return result;
    }

    /**
     * 按事件来源分析
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, String>> getSourceCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        eventQueryDTO.setQueryStatus(countStatus);
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventSourceEnum> eventSources = EventSourceEnum.getList();
        Map<Integer, Integer> map = Maps.newHashMap();
        // Same seed, overlay and fraction pattern, keyed by source codes.
        eventSources.forEach(e -> {
            Integer previous = map.put(e.getType(), 0);
        });
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectSourceCount(eventQueryDTO);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            if (null != EventSourceEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventSourceEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        return convert(result);
    }

    /**
     * 按处置时效分析
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, String>> getDealCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        eventQueryDTO.setQueryStatus(countStatus);
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventTimeStatusEnum> eventTimeStatus = EventTimeStatusEnum.getList();
        Map<Integer, Integer> map = Maps.newHashMap();
        // Same pattern, keyed by time-status codes, so the chart compares events by whether they
        // kept their time limit.
        eventTimeStatus.forEach(e -> {
            Integer previous = map.put(e.getStatus(), 0);
        });
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectTimeStatusCount(eventQueryDTO);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            if (null != EventTimeStatusEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventTimeStatusEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        return convert(result);
    }

    /**
     * 按事件类型占比
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, String>> getTypeCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        eventQueryDTO.setQueryStatus(countStatus);
        List<ChartElementDTO<String, Integer>> result = Lists.newArrayList();
        List<EventTypeEnum> eventTypes = EventTypeEnum.getList();
        Map<Integer, Integer> map = Maps.newHashMap();
        // Same pattern, keyed by event type codes.
        eventTypes.forEach(e -> {
            Integer previous = map.put(e.getType(), 0);
        });
        List<ChartElementDTO<String, Integer>> elementDTOS = hsEventMapper.selectTypeCount(eventQueryDTO);
        elementDTOS.forEach(e -> {
            Integer previous = map.put(e.getType(), e.getValue());
        });
        map.forEach((key, value) -> {
            if (null != EventTypeEnum.getEnumByType(key)) {
                ChartElementDTO<String, Integer> elementDTO = new ChartElementDTO<>();
                elementDTO.setName(EventTypeEnum.getEnumByType(key).getDesc()).setType(key).setValue(value);
                result.add(elementDTO);
            }
        });
        return convert(result);
    }

    /**
     * 按事件发生辖区统计
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getDistrictCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        // Returns the district rows exactly as the mapper gives them, restricted only to the
        // counted statuses.
        eventQueryDTO.setQueryStatus(countStatus);
        return hsEventMapper.selectDistrictCount(eventQueryDTO);
    }

    /**
     * 按事件发生道路统计
     *
     * @param eventQueryDTO
     */
    @Override
    public List<ChartElementDTO<String, Integer>> getRoadCount(EventQueryDTO eventQueryDTO) {
        List<Integer> countStatus = EventStatusEnum.getCountList().stream().map(EventStatusEnum::getStatus).collect(Collectors.toList());
        // Returns the road rows exactly as the mapper gives them, restricted only to the counted
        // statuses.
        eventQueryDTO.setQueryStatus(countStatus);
        return hsEventMapper.selectRoadCount(eventQueryDTO);
    }

    /**
     * 按天事件等级分析
     *
     * @param eventQueryDTO
     */
    @Override
    public EventLevelChartDTO getLevelCountByDay(EventQueryDTO eventQueryDTO) {
        List<EventLevelChartDTO> eventLevelChartDTOS = hsEventMapper.selectLevelCountByDay(eventQueryDTO);
        List<LocalDate> times = Lists.newArrayList();
        List<Integer> generalNums = Lists.newArrayList();
        List<Integer> urgentNums = Lists.newArrayList();
        // Splits the rows into three parallel lists. Index i of times, generalNums and urgentNums
        // belongs to the same day.
        eventLevelChartDTOS.forEach(e -> {
            times.add(e.getTime());
            generalNums.add(e.getGeneralNum());
            urgentNums.add(e.getUrgentNum());
        });
        EventLevelChartDTO result = new EventLevelChartDTO();
        result.setTimes(times);
        result.setGeneralNums(generalNums);
        result.setUrgentNums(urgentNums);
        return result;
    }

    /**
     * 内码查找
     *
     * @param code
     * @return {@link List } {@link EventDTO }
     */
    @Override
    public List<EventDTO> getEventByCode(String code) {
        List<EventDTO> result = hsEventMapper.selectEventByCode(code);
        // Only the enum names are added. These rows get no time fields, remark or files.
        result.forEach(e -> e.setTypeName(EventTypeEnum.getDescByType(e.getType())).setLevelName(EventLevelEnum.getDescByType(e.getLevel())).setSourceTypeName(EventSourceEnum.getDescByType(e.getSourceType())).setTargetTypeName(EventTargetEnum.getDescByType(e.getTargetType())).setStatusName(EventStatusEnum.getDescByType(e.getStatus())));
        return result;
    }


    /**
     * 检查流程步骤是否已被处理
     */
    private void checkHaveDeal(Integer processId) {
        // Re-reads the step. A status of 1 means it is finished, so a second user acting on the
        // same step gets an error and the transaction rolls back.
        HsEventProcess hsEventProcess = hsEventProcessService.getById(processId);
        if (null != hsEventProcess.getStatus() && 1 == hsEventProcess.getStatus()) {
            throw new UnifiedException("该步骤已被其他人操作，请检查");
        }
    }

    /**
     * 检查处理类型
     */
    private boolean checkDealType(HsEventProcess hsEventProcess, Integer type) {
        List<Integer> legalTypes = Lists.newArrayList();
        // A null or empty allowed list allows nothing. Each entry must parse as an integer.
        if (StrUtil.isNotEmpty(hsEventProcess.getAvailableTypes())) {
            legalTypes = Arrays.stream(hsEventProcess.getAvailableTypes().split(",")).map(Integer::parseInt).collect(Collectors.toList());
        }
        return legalTypes.contains(type);
    }


    /**
     * 事件发布
     *
     * @return {@link boolean }
     */
    private boolean publishEvent(HsEvent hsEvent) {
        // The status is set before the command-center check, but nothing is saved until the check
        // passes. Only an enabled top-level command center, with status 1 and no parent,
        // qualifies.
        hsEvent.setStatus(EventStatusEnum.PROCESSING.getStatus());
        HsSysOrganization hsSysOrganization = hsSysOrganizationService.getOne(new LambdaQueryWrapper<HsSysOrganization>().eq(HsSysOrganization::getType, OrganizationEnum.COMMAND_CENTER.getType()).eq(HsSysOrganization::getStatus, 1).isNull(HsSysOrganization::getParentId));
        // 未录入、未启用指挥中心单位不能进行相关事件操作
        if (null == hsSysOrganization) {
            throw new UnifiedException("尚未在系统中录入指挥中心单位或已停用，请检查");
        }
        // Saving first gives a new event its id, which both process records need.
        saveOrUpdate(hsEvent);
        LocalDateTime now = TimeUtils.getNowLocalDateTime();
        HsEventProcess submitProcess = new HsEventProcess();
        // The submit step is recorded as already finished by the reporter, with the event content
        // as its remark.
        submitProcess.setProcessType(EventProcessEnum.SUBMIT.getType());
        submitProcess.setEventId(hsEvent.getId());
        submitProcess.setStatus(1);
        submitProcess.setProcessorId(hsEvent.getReporterId());
        submitProcess.setRemark(hsEvent.getContent());
        submitProcess.setDealTime(now);
        hsEventProcessService.save(submitProcess);
        HsEventProcess hsEventProcess = new HsEventProcess();
        hsEventProcess.setOrganizationId(hsSysOrganization.getId());
        hsEventProcess.setEventId(hsEvent.getId());
        // The command center's pending step is stamped one second later, so ordering by creation
        // time puts it after the submit step. It has no processor or type yet and allows cancel,
        // report or appoint.
        hsEventProcess.setCreateTime(now.plusSeconds(1));
        List<Integer> availableTypes = Lists.newArrayList();
        // 可直接处理的步骤
        availableTypes.add(EventProcessEnum.CANCEL.getType());
        availableTypes.add(EventProcessEnum.REPORT.getType());
        availableTypes.add(EventProcessEnum.APPOINT_TO_PERSON.getType());
        hsEventProcess.setAvailableTypes(CollUtil.join(availableTypes, ","));
        hsEventProcessService.save(hsEventProcess);
        // Notifies the users of the command center that a new event has arrived.
        sendEventMessage(hsEvent.getId(), EventProcessEnum.SUBMIT, hsSysOrganization.getId(), null, null);
        return true;
    }

    /**
     * 获取组织所属的顶级单位id
     */
    private Integer getUnitId(Integer organizationId, Integer organizationParentId) {
        // An organization without a parent is its own top-level unit.
        if (null == organizationParentId) {
            return organizationId;
        }
        HsSysOrganization organization = hsSysOrganizationService.getById(organizationParentId);
        // Searches the ancestors returned for the parent's own parent id, plus the parent itself,
        // for the entry with no parent id. get(0) throws if no such entry exists.
        Set<SysOrganizationDTO> parent = hsSysOrganizationService.getParentByParentId(organization.getParentId());
        SysOrganizationDTO sysOrganizationDTO = new SysOrganizationDTO();
        BeanUtils.copyProperties(organization, sysOrganizationDTO);
        parent.add(sysOrganizationDTO);
        SysOrganizationDTO unit = parent.stream().filter(e -> null == e.getParentId()).collect(Collectors.toList()).get(0);
        return unit.getId();
    }

    private String getTimeMark(LocalDateTime limitTime) {
        // an event without a limit time has no time mark
        if (null == limitTime) {
            return null;
        }
        // Returns the timeout mark, an hour label, or null when no limit is set or more than
        // twelve hours remain.
        LocalDateTime now = TimeUtils.getNowLocalDateTime();
        String timeMark = null;
        // Only a time strictly after the limit counts as timeout. At the exact limit the label is
        // still "1h".
        if (now.isAfter(limitTime)) {
            timeMark = TIMEOUT_MARK;
        } else {
            Duration duration = Duration.between(now, limitTime);
            // Adding one to the whole hours rounds up. With 5 h 30 min left this gives 6 and "6h".
            // With 11 h 59 min left it gives "12h". With exactly 12 h left it gives 13, and no
            // label is shown.
            Long hours = duration.toHours() + 1;
            if (hours <= 12) {
                timeMark = hours + TIME_MARK_SUFFIX;
            }
        }
        return timeMark;
    }

    private Long getTimeDifference(LocalDateTime limitTime, boolean minute) {
        if (null == limitTime) {
            return null;
        }
        Long timeDifference = null;
        LocalDateTime now = TimeUtils.getNowLocalDateTime();
        // Uses the same window as getTimeMark. The result is null once the limit has passed or
        // when twelve or more whole hours remain.
        if (!now.isAfter(limitTime)) {
            Duration duration = Duration.between(now, limitTime);
            Long hours = duration.toHours();
            if (hours + 1 <= 12) {
                if (minute) {
                    Long minutes = duration.toMinutes();
                    // Minutes within the current hour. With 5 h 30 min left, toMinutes gives 330
                    // and hours gives 5, so the minute field is 330 - 300 = 30 and the hour field
                    // is 5.
                    timeDifference = minutes - hours * 60;
                } else {
                    timeDifference = hours;
                }
            }
        }
        return timeDifference;
    }

    private Integer getConsumeTime(LocalDateTime localDateTime) {
        LocalDateTime now = TimeUtils.getNowLocalDateTime();
        Duration duration = Duration.between(localDateTime, now);
        // Whole minutes from the step's creation to now, truncated. toIntExact throws
        // ArithmeticException beyond the int range, and a creation time in the future gives a
        // negative value.
        int minute = Math.toIntExact(duration.toMinutes());
        return minute;
    }

    private List<ChartElementDTO<String, String>> convert(List<ChartElementDTO<String, Integer>> elementDTOS) {
        List<ChartElementDTO<String, String>> result = Lists.newArrayList();
        // The sum of all counts is the shared denominator. Each output element keeps its raw count
        // in num, the sum in total, and the fraction in value.
        Integer sum = elementDTOS.stream().mapToInt(ChartElementDTO::getValue).sum();
        for (ChartElementDTO<String, Integer> e : elementDTOS) {
            ChartElementDTO<String, String> elementDTO = new ChartElementDTO<>();
            elementDTO.setValue(getPercentage(sum, e.getValue()));
            elementDTO.setName(e.getName());
            elementDTO.setType(e.getType());
            elementDTO.setNum(e.getValue());
            elementDTO.setTotal(sum);
            result.add(elementDTO);
        }
        return result;
    }

    private String getPercentage(Integer total, Integer count) {
        String result = "0.00";
        // Gives a fraction, not a percent, with four decimals rounded half up: 3 of 8 gives
        // "0.3750". A null or zero total gives "0.00", so an empty chart does not divide by zero.
        if (null != total && 0 != total) {
            BigDecimal total1 = BigDecimal.valueOf(total);
            BigDecimal count1 = BigDecimal.valueOf(count);
            result = count1.divide(total1, 4, RoundingMode.HALF_UP).toString();
        }
        return result;
    }

    /**
     * 发送消息
     *
     * @param orgId 接收单位id
     */
    private boolean sendEventMessage(Integer eventId,EventProcessEnum eventProcessEnum, Integer orgId, Integer processorId, String remark) {
        HsEvent hsEvent = getById(eventId);
        Map<String, String> params = Maps.newHashMap();
        // The current user from the security context is cast to the entity type. Its real name
        // fills the actor field of the template, next to the event name, address and current time.
        HsSysUser user = (HsSysUser) SecurityUtil.getCurrentUserInfo();
        params.put("casename", hsEvent.getName());
        params.put("address", hsEvent.getAddress());
        params.put("date", TimeUtils.getTime());
        params.put("peoplename", user.getRealName());
        List<SysUserDTO> receivers = Lists.newArrayList();
        Integer messageType = MessageTypeEnum.MSG_EVENT.getType();
        // Every message has the event message type. The branch below chooses the receivers and the
        // template code.
        String messageCode = "";
        switch (eventProcessEnum) {
            case CANCEL:
                //主动取消 -> 事件提交人
                params.put("cancellationreason", remark);
                receivers.add(getUser(hsEvent.getReporterId()));
                messageCode = MessageEventTypeEnum.EVENT_REVOKE.getCode();
                break;
            case APPOINT_TO_PERSON:
                // 指定给个人 -> 个人
                SysUserDTO sysUserDTO = getUser(processorId);
                receivers.add(sysUserDTO);
                params.put("recipients", sysUserDTO.getRealName());
                messageCode = MessageEventTypeEnum.EVENT_ASSIGN.getCode();
                break;
            case REPORT:
                //  上报 -> 对应主管单位
                receivers = hsSysOrganizationService.getUsers(orgId);
                messageCode = MessageEventTypeEnum.EVENT_REPORT.getCode();
                break;
            case INSTRUCTIONS:
                //  指示 -> 对应指挥中心单位
                receivers = hsSysOrganizationService.getUsers(orgId);
                messageCode = MessageEventTypeEnum.EVENT_INSTRUCTIONS.getCode();
                break;
            case HANDLE:
                //  处置 -> 对应指挥中心单位
                receivers = hsSysOrganizationService.getUsers(orgId);
                messageCode = MessageEventTypeEnum.EVENT_DEAL.getCode();
                break;
            case REJECT:
                // 驳回 -> 上一节点人员（指挥中心->个人）
                receivers.add(getUser(processorId));
                // The reject reason is passed to the handler, who receives the event back.
                params.put("rejectionreason", remark);
                messageCode = MessageEventTypeEnum.EVENT_REJECT.getCode();
                break;
            case CLOSE:
                //  结案 -> 上报人、处置人
                receivers.add(getUser(processorId));
                // The handler and the reporter are both added, even when they are the same user.
                receivers.add(getUser(hsEvent.getReporterId()));
                messageCode = MessageEventTypeEnum.EVENT_CLOSE.getCode();
                break;
            case SUBMIT:
                //  提交 -> 对应指挥中心单位人员
                receivers = hsSysOrganizationService.getUsers(orgId);
                messageCode = MessageEventTypeEnum.EVENT_NEW.getCode();
                break;
            default:
                throw new UnifiedException("事件消息类型错误");
        }
        return hsMessageService.sendSystemMessage(messageType, messageCode, receivers, params);
    }

    private SysUserDTO getUser(Integer id) {
        HsSysUser sysUser = hsSysUserService.getById(id);
        SysUserDTO sysUserDTO = new SysUserDTO();
        // Copies only the id, real name and user name. An unknown user id fails at
        // sysUser.getId().
        sysUserDTO.setId(sysUser.getId()).setRealName(sysUser.getRealName()).setUserName(sysUser.getUsername());
        return sysUserDTO;
    }
}
