package com.valdanix.hs.basic.dao.mapper.message;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.message.MessageQueryDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageCountDTO;
import com.valdanix.hs.basic.api.dto.response.message.MessageDTO;
import com.valdanix.hs.basic.dao.entity.message.HsMessage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 消息Mapper
 * </p>
 *
 */
public interface HsMessageMapper extends BaseMapper<HsMessage> {
	/**
	 * 查询消息分页列表
	 * @param queryDTO
	 * @return
	 */
	IPage<MessageDTO> selectMessagePage(Page page, @Param("queryDTO")MessageQueryDTO queryDTO);
	/**
	 * 查询全部消息分页列表
	 * @param userId
	 * @return
	 */
	IPage<MessageDTO> selectAllMessagePage(Page page, @Param("userId")Integer userId);
	/**
	 * 获取消息详情
	 * @param id
	 * @return
	 */
	MessageDTO selectDetail(@Param("id")Integer id);
	/**
	 * 根据消息类型和状态获取消息
	 * @param type
	 * @param status
	 * @return
	 */
	List<MessageDTO> selectMessageByType(@Param("type")Integer type, @Param("status")Integer status, @Param("userId")Integer userId);
	/**
	 * 获取消息数量
	 * @param status
	 * @return
	 */
	MessageCountDTO selectMessageCount(@Param("status")Integer status, @Param("userId")Integer userId);
}
