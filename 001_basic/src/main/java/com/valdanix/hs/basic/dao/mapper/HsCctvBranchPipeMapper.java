/*
 * Maps branch pipe rows, adding to BaseMapper's generic CRUD two reads filtered by one infoId: a
 * paged query and an unpaged list.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.BranchPipeDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvBranchPipe;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 支管信息表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvBranchPipeMapper extends BaseMapper<HsCctvBranchPipe> {

	IPage<BranchPipeDTO> branchPage(Page pageParam, @Param("infoId") Integer info_id);

	List<BranchPipeDTO> branchList(@Param("infoId") Integer info_id);
}
