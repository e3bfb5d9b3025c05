package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfEventDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfEvent;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 系统消息事件配置Mapper
 * </p>
 *
 */
public interface HsMessageConfEventMapper extends BaseMapper<HsMessageConfEvent> {
	/**
	 * 获取消息配置详情
	 * @param id
	 * @return
	 */
	MessageConfEventDTO selectDetail(@Param("id")Integer id);
	/**
	 * 获取消息配置列表
	 * @return
	 */
	List<MessageConfEventDTO> selectConfList();
}
