package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfWarnDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConfWarn;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 系统消息预警配置Mapper
 * </p>
 *
 */
public interface HsMessageConfWarnMapper extends BaseMapper<HsMessageConfWarn> {
	/**
	 * 获取消息配置详情
	 * @param id
	 * @return
	 */
	MessageConfWarnDTO selectDetail(@Param("id")Integer id);
	/**
	 * 获取消息配置列表
	 * @return
	 */
	List<MessageConfWarnDTO> selectConfList();
}
