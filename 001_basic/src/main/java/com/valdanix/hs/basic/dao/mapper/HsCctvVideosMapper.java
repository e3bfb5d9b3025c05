/*
 * Maps inspection video rows, adding a paged video detail query filtered by name, lineCode and a
 * monitor id.
 */
package com.valdanix.hs.basic.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.response.MonitorVideoDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvVideos;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * cctv检测视频表 Mapper 接口
 * </p>
 *
 */
public interface HsCctvVideosMapper extends BaseMapper<HsCctvVideos> {

	IPage<MonitorVideoDetailDTO> getVideosByMonitorId(Page page, @Param("name") String name,
                                                      @Param("lineCode") String lineCode, @Param("monitorId") Integer monitorInfoId);
}
