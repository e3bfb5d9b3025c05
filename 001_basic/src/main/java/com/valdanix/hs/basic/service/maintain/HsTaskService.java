package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskQueryDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskTargetDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsTask;

import java.util.List;

/**
 * 巡检任务表 服务类
 *
 *
 */
public interface HsTaskService extends IService<HsTask> {

    /**
     * 任务分页查询
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<TaskDTO> getPage(Page page, TaskQueryDTO queryDTO);


    /**
     * 查询自己的巡检任务
     * @param page
     * @param queryDTO
     * @param userId
     * @return
     */
    IPage<TaskDTO> getSelfPage(Page page, TaskQueryDTO queryDTO, Integer userId);


    /**
     * 任务id获取巡检任务
     * @param Id
     * @return
     */
    TaskDTO getDetail(Integer Id);


    /**
     * 通过巡检任务获取事件类别
     * @param taskId
     * @return
     */
    IssueItemDTO getTaskIssueItem(Integer taskId);


    /**
     * 通过巡检任务获取巡检对象
     * @param taskId
     * @return
     */
    List<TaskTargetDTO> getTaskTarget(Integer taskId);


    /**
     * 获取巡检任务执行记录
     * @param taskId
     * @return
     */
    List<TaskExecutorRecordDTO> getTaskExecuteRecord(Integer taskId);


    /**
     * 新增或修改
     * @param taskDTO
     * @return
     */
    boolean addOrUpdate(TaskDTO taskDTO);


    /**
     * 启用或停止
     * @param id
     * @param status
     * @return
     */
    boolean startOrStop(Integer id, Integer status);


    /**
     * 通过id删除
     * @param ids
     * @return
     */
    boolean removeTask(List<Integer> ids);
}
