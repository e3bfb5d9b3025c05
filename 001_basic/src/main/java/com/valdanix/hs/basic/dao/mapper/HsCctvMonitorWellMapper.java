/*
 * Maps well rows, adding a paged well search, a full well list per infoId, and a list of well
 * entities for one code.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.CctvMonitorWellDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorWell;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 井信息表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvMonitorWellMapper extends BaseMapper<HsCctvMonitorWell> {

	IPage<CctvMonitorWellDTO> wellPage(Page pageParam, @Param("pointCode") String pointCode, @Param("isSink") Boolean isSink, @Param("infoId")Integer info_id);

	List<CctvMonitorWellDTO> wellList(@Param("infoId") Integer info_id);

	List<HsCctvMonitorWell> cctvPoint(@Param("code") String code);
}
