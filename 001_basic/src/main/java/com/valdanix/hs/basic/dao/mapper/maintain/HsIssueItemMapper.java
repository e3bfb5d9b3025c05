package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.hs.basic.api.dto.response.maintain.IssueItemDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsIssueItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 问题项mapper
 * </p>
 *
 */
public interface HsIssueItemMapper extends BaseMapper<HsIssueItem> {
	/**
	 * 查询问题项列表（父级）
	 * @param name
	 * @return
	 */
	List<IssueItemDTO> selectIssueList(@Param("name") String name);
}
