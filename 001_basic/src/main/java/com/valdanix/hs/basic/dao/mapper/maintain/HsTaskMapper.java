package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskQueryDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskTargetDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsTask;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 任务Mapper
 * </p>
 *
 */
public interface HsTaskMapper extends BaseMapper<HsTask> {
	
	/**
	 * 查询我创建的任务
	 * @param page
	 * @param taskQueryDTO
	 * @return
	 */
	IPage<TaskDTO> selectTaskPage(Page page, @Param("queryDTO")TaskQueryDTO taskQueryDTO);
	
	/**
	 * 查询待我处理的任务
	 * @param page
	 * @param taskQueryDTO
	 * @return
	 */
	IPage<TaskDTO> selectSelfPage(Page page, @Param("queryDTO")TaskQueryDTO taskQueryDTO, @Param("id")Integer id);
	/**
	 * 根据任务id获取执行记录
	 * @param id
	 * @return
	 */
	List<TaskExecutorRecordDTO> selectTaskExecuteRecord(@Param("id")Integer id);
	/**
	 * 根据任务id获取详情
	 * @param id
	 * @return
	 */
	TaskDTO selectDetail(@Param("id")Integer id);
	/**
	 * 根据任务id获取任务巡检对象
	 * @param id
	 * @return
	 */
	List<TaskTargetDTO> selectTaskTarget(@Param("id")Integer id);
}
