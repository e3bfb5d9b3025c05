package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.message.MessageConfDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessageConf;

import java.util.List;

/**
 * <p>
 * 消息配置Mapper
 * </p>
 *
 */
public interface HsMessageConfMapper extends BaseMapper<HsMessageConf> {
	/**
	 * 获取消息配置详情
	 * @param id
	 * @return
	 */
    MessageConfDTO selectDetail(Integer id);
	/**
	 * 获取消息配置列表
	 * @return
	 */
    List<MessageConfDTO> selectConfList(Integer status);
}
