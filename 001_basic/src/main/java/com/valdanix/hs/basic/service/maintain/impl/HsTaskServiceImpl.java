/*
 * Handles maintenance tasks: paged and per-user listing, detail lookups, saving a task together
 * with its target and executor rows, changing its status, and deleting tasks. Each change also
 * sends a system task message to the task's executors. Task rows are stored through the inherited
 * service. Target and executor rows live in their own services and are linked by taskId. The
 * private getMessageParam rebuilds the message parameters from stored target rows for the
 * status-change and delete paths.
 */
package com.valdanix.hs.basic.service.maintain.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Maps;
import com.valdanix.hs.basic.api.dto.enums.EnableStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTaskTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.TaskStatusEnum;
import com.valdanix.hs.basic.api.dto.enums.TaskTypeEnum;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskQueryDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskTargetDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysOrganizationDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsTask;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecutor;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskTarget;
import com.valdanix.hs.basic.dao.entity.sys.HsSysOrganization;
import com.valdanix.hs.basic.dao.mapper.maintain.HsTaskMapper;
import com.valdanix.hs.basic.service.maintain.HsIssueItemService;
import com.valdanix.hs.basic.service.maintain.HsTaskExecutorService;
import com.valdanix.hs.basic.service.maintain.HsTaskService;
import com.valdanix.hs.basic.service.maintain.HsTaskTargetService;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;
import com.valdanix.hs.common.exception.UnifiedException;
import com.valdanix.hs.common.utils.TimeUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 养护任务表 服务实现类
 * </p>
 *
 */
@Service
public class HsTaskServiceImpl extends ServiceImpl<HsTaskMapper, HsTask> implements HsTaskService {

    @Resource
    private HsTaskMapper hsTaskMapper;

    /**
     * Executor rows keyed by taskId: addOrUpdate replaces them, and startOrStop and removeTask
     * read them to choose who receives the message.
     */
    @Resource
    private HsTaskExecutorService hsTaskExecutorService;

    /**
     * Target rows keyed by taskId, whose targetName values are joined into the "road" message
     * parameter.
     */
    @Resource
    private HsTaskTargetService hsTaskTargetService;

    @Resource
    private HsSysOrganizationService hsSysOrganizationService;

    @Resource
    private HsIssueItemService hsIssueItemService;

    @Resource
    private HsMessageService hsMessageService;


    @Override
    public IPage<TaskDTO> getPage(Page page, TaskQueryDTO taskQueryDTO) {

        // Builds the status filter the mapper query uses. A requested status of 3 widens to both
        // UNABLE and TIMEOUT, any other non-null status filters on itself, and null selects every
        // status that TaskStatusEnum.getList() returns. The list is written back onto the caller's
        // query object.
        List<Integer> statusList = Lists.newArrayList();
        if (Integer.valueOf("3").equals(taskQueryDTO.getStatus())) {
            statusList.add(TaskStatusEnum.UNABLE.getStatus());
            statusList.add(TaskStatusEnum.TIMEOUT.getStatus());
        } else if (null != taskQueryDTO.getStatus()) {
            statusList.add(taskQueryDTO.getStatus());
        } else {
            statusList.addAll(TaskStatusEnum.getList().stream().map(TaskStatusEnum::getStatus).collect(Collectors.toList()));
        }
        taskQueryDTO.setStatusList(statusList);
        return hsTaskMapper.selectTaskPage(page, taskQueryDTO);
    }

    /**
     * 我的巡检
     *
     * @param page         分页参数
     * @param taskQueryDTO 查询条件
     * @param userId       用户id
     */
    @Override
    public IPage<TaskDTO> getSelfPage(Page page, TaskQueryDTO taskQueryDTO, Integer userId) {
        // Uses the same status expansion as getPage, for example status 3 gives [UNABLE, TIMEOUT].
        // The result is then passed with userId to a separate mapper query.
        List<Integer> statusList = Lists.newArrayList();
        if (Integer.valueOf("3").equals(taskQueryDTO.getStatus())) {
            statusList.add(TaskStatusEnum.UNABLE.getStatus());
            statusList.add(TaskStatusEnum.TIMEOUT.getStatus());
        } else if (null != taskQueryDTO.getStatus()) {
            statusList.add(taskQueryDTO.getStatus());
        } else {
            statusList.addAll(TaskStatusEnum.getList().stream().map(TaskStatusEnum::getStatus).collect(Collectors.toList()));
        }
        taskQueryDTO.setStatusList(statusList);
        return hsTaskMapper.selectSelfPage(page, taskQueryDTO, userId);
    }

    @Override
    public TaskDTO getDetail(Integer id) {
        return hsTaskMapper.selectDetail(id);
    }

    @Override
    public IssueItemDTO getTaskIssueItem(Integer id) {
        // Starts from an empty DTO, so a task whose issueItemId matches nothing returns an empty
        // object rather than null.
        IssueItemDTO result = new IssueItemDTO();
        List<IssueItemDTO> allIssueItems = hsIssueItemService.getTree(null);
        HsTask hsTask = this.getById(id);
        // Compares only the elements of the list that getTree returns, not any children nested
        // inside them, and keeps the first match.
        List<IssueItemDTO> matchItems = allIssueItems.stream().filter(e -> e.getId().equals(hsTask.getIssueItemId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(matchItems)) {
            result = matchItems.get(0);
        }
        return result;
    }

    @Override
    public List<TaskTargetDTO> getTaskTarget(Integer id) {
        return hsTaskMapper.selectTaskTarget(id);
    }

    @Override
    public List<TaskExecutorRecordDTO> getTaskExecuteRecord(Integer id) {
        List<TaskExecutorRecordDTO> result = hsTaskMapper.selectTaskExecuteRecord(id);
        // For each record, resolves the executing organization's top-level unit. The ancestors
        // found from the organization's parentId are gathered with the organization itself, and
        // the one with a null parentId supplies the name. Records whose organization id finds no
        // row keep the name the mapper gave them.
        result.forEach(e -> {
            HsSysOrganization organization = hsSysOrganizationService.getById(e.getExecuteOrganizationId());
            if (null != organization) {
                Set<SysOrganizationDTO> parent = hsSysOrganizationService.getParentByParentId(organization.getParentId());
                SysOrganizationDTO sysOrganizationDTO = new SysOrganizationDTO();
                BeanUtils.copyProperties(organization, sysOrganizationDTO);
                // Adding the organization itself covers the case where it is already top-level:
                // its own null parentId makes it the chosen unit.
                parent.add(sysOrganizationDTO);
                SysOrganizationDTO unit = parent.stream().filter(item -> null == item.getParentId()).collect(Collectors.toList()).get(0);
                e.setExecuteOrganization(unit.getName());
            }
        });
        return result;
    }

    /**
     * Everything runs in one transaction with rollbackFor Exception. An unknown task type, thrown
     * after the rows are written, therefore rolls back the task, target and executor changes
     * together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addOrUpdate(TaskDTO taskDTO) {
        // An edited task's targets and executors are replaced by those in the request.
        if (null != taskDTO.getId()) {
            // The old target and executor rows are deleted before saving, so an edit fully
            // replaces them with those in the request rather than merging.
            hsTaskTargetService.remove(new LambdaQueryWrapper<HsTaskTarget>().eq(HsTaskTarget::getTaskId, taskDTO.getId()));
            hsTaskExecutorService.remove(new LambdaQueryWrapper<HsTaskExecutor>().eq(HsTaskExecutor::getTaskId, taskDTO.getId()));
        }
        HsTask hsTask = new HsTask();
        BeanUtils.copyProperties(taskDTO, hsTask);
        // saveOrUpdate inserts when the id is null and updates otherwise. On insert MyBatis-Plus
        // fills the generated id into hsTask, which the target and executor rows below need for
        // their taskId.
        this.saveOrUpdate(hsTask);
        List<HsTaskTarget> taskTargets = Lists.newArrayList();
        // getTarget() is dereferenced without a null check, so a request must carry a target list,
        // possibly empty.
        taskDTO.getTarget().forEach(e -> {
            taskTargets.add(HsTaskTarget.builder()
                    .targetId(e.getTargetId())
                    .targetName(e.getTargetName())
                    .targetType(e.getTargetType())
                    .taskId(hsTask.getId())
                    .build());
        });
        hsTaskTargetService.saveBatch(taskTargets);

        List<HsTaskExecutor> taskExecutors = Lists.newArrayList();
        // Executors are optional: with none, no executor rows are saved, and the message is still
        // sent with the request's executor value as recipients.
        if (CollUtil.isNotEmpty(taskDTO.getExecutor())) {
            taskDTO.getExecutor().forEach(e -> {
                taskExecutors.add(HsTaskExecutor.builder()
                        .taskId(hsTask.getId())
                        .userId(e.getId())
                        .userName(e.getRealName())
                        .build());
            });
            hsTaskExecutorService.saveBatch(taskExecutors);
        }

        // 消息推送
        Map<String, String> params = Maps.newHashMap();
        params.put("date", TimeUtils.getTime());
        params.put("name", hsTask.getName());
        // Target names are joined with commas, so targets "A" and "B" give road "A,B".
        List<String> roads = taskDTO.getTarget().stream().map(TaskTargetDTO::getTargetName).collect(Collectors.toList());
        params.put("road", StringUtils.join(roads, ","));

        String messageCode;
        // Maps the task type to the message template code. Only daily inspection, pipe maintenance
        // and pipe repair are accepted.
        if (TaskTypeEnum.DAILY_INSPECTION.getType().equals(taskDTO.getType())) {
            messageCode = MessageTaskTypeEnum.DAILY_INSPECTION.getCode();
        } else if (TaskTypeEnum.PIPE_MAINTAIN.getType().equals(taskDTO.getType())) {
            messageCode = MessageTaskTypeEnum.PIPE_MAINTAIN.getCode();
        } else if (TaskTypeEnum.PIPE_REPAIR.getType().equals(taskDTO.getType())) {
            messageCode = MessageTaskTypeEnum.PIPE_REPAIR.getCode();
        } else {
            throw new UnifiedException("类型参数错误");
        }

        hsMessageService.sendSystemMessage(MessageTypeEnum.MSG_TASK.getType(), messageCode
                , taskDTO.getExecutor(), params);

        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean startOrStop(Integer id, Integer status) {
        // The status is written first and the task is reloaded afterwards, so the message name
        // comes from the stored row.
        this.update(new LambdaUpdateWrapper<HsTask>().eq(HsTask::getId, id)
                .set(HsTask::getStatus, status));

        HsTask hsTask = this.getById(id);
        // Recipients come from the stored executor rows. Each becomes a SysUserDTO carrying only
        // id and userName.
        List<HsTaskExecutor> taskExecutors = hsTaskExecutorService.list(new LambdaQueryWrapper<HsTaskExecutor>().eq(HsTaskExecutor::getTaskId, id));
        List<SysUserDTO> sysUserDTOS = Lists.newArrayList();
        taskExecutors.forEach(e -> {
            SysUserDTO sysUserDTO = new SysUserDTO();
            sysUserDTO.setUserName(e.getUserName());
            sysUserDTO.setId(e.getUserId());
            sysUserDTOS.add(sysUserDTO);
        });

        Map<String, String> params = getMessageParam(hsTask);

        String messageCode;
        // Only the enable and disable values are accepted. Any other status throws after the
        // update, and the transaction rolls that update back.
        if (EnableStatusEnum.UNABLE.getType().equals(status)) {
            messageCode = MessageTaskTypeEnum.TASK_STOP.getCode();
        } else if (EnableStatusEnum.ENABLE.getType().equals(status)) {
            messageCode = MessageTaskTypeEnum.TASK_RESTART.getCode();
        } else {
            throw new UnifiedException("类型参数错误");
        }
        hsMessageService.sendSystemMessage(MessageTypeEnum.MSG_TASK.getType(), messageCode
                , sysUserDTOS, params);
        return true;
    }

    /**
     * Deletion is not wrapped in a transaction here. Tasks are removed first, and messages are
     * then sent one task at a time.
     */
    @Override
    public boolean removeTask(List<Integer> ids) {
        // 删除前先查出任务, 删除后无法再查询
        List<HsTask> hsTasks = (List<HsTask>) this.listByIds(ids);
        this.removeByIds(ids);

        // 消息推送
        hsTasks.forEach(t -> {
            // Executor rows are looked up by task id after the task rows are gone. This code
            // deletes only task rows, so those executor rows remain available for building the
            // recipient list.
            List<HsTaskExecutor> taskExecutors = hsTaskExecutorService.list(new LambdaQueryWrapper<HsTaskExecutor>().eq(HsTaskExecutor::getTaskId, t.getId()));
            List<SysUserDTO> sysUserDTOS = Lists.newArrayList();
            taskExecutors.forEach(e -> {
                SysUserDTO sysUserDTO = new SysUserDTO();
                sysUserDTO.setUserName(e.getUserName());
                sysUserDTO.setId(e.getUserId());
                sysUserDTOS.add(sysUserDTO);
            });

            Map<String, String> params = getMessageParam(t);
            hsMessageService.sendSystemMessage(MessageTypeEnum.MSG_TASK.getType(), MessageTaskTypeEnum.TASK_DELETE.getCode()
                    , sysUserDTOS, params);
        });
        return true;
    }

    /**
     * Builds the road, name and date parameters for the status-change and delete messages from the
     * stored target rows, unlike addOrUpdate, which takes targets from the request.
     */
    private Map<String, String> getMessageParam(HsTask hsTask) {
        List<HsTaskTarget> hsTaskTargets = hsTaskTargetService.list(new LambdaQueryWrapper<HsTaskTarget>().eq(HsTaskTarget::getTaskId, hsTask.getId()));
        // road stays an empty string when the task has no targets. Otherwise the names are joined
        // with commas, for example "A,B".
        String road = "";
        List<String> roads = hsTaskTargets.stream().map(HsTaskTarget::getTargetName).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(hsTaskTargets)) {
            road = StringUtils.join(roads, ",");
        }
        Map<String, String> params = Maps.newHashMap();
        params.put("road", road);
        params.put("name", hsTask.getName());
        params.put("date", TimeUtils.getTime());
        return params;
    }
}
