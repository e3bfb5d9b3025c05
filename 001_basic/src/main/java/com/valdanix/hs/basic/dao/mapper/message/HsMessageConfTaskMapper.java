package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfTaskDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfTask;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 系统消息任务配置Mapper
 * </p>
 *
 */
public interface HsMessageConfTaskMapper extends BaseMapper<HsMessageConfTask> {
	/**
	 * 获取消息配置详情
	 * @param id
	 * @return
	 */
	MessageConfTaskDTO selectDetail(@Param("id")Integer id);
	/**
	 * 获取消息配置列表
	 * @return
	 */
	List<MessageConfTaskDTO> selectConfList();
}
