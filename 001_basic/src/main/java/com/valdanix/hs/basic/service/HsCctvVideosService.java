/*
 * Manages HsCctvVideos rows through the MyBatis-Plus IService. It adds batch addition, paged
 * lookup by a string monitor id with name and status filters, detail update and matching by line
 * id, all returning raw Result.
 */
package com.valdanix.hs.basic.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.AddVideoDTO;
import com.valdanix.hs.basic.api.dto.response.MonitorVideoDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvVideos;
import com.valdanix.hs.common.api.Result;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface HsCctvVideosService extends IService<HsCctvVideos> {

    Result addVideos(List<AddVideoDTO> addVideoDTOS);

    Result getVideosByMonitorId(Page page, String id, String name, Integer status);

    Result updateVideo(MonitorVideoDetailDTO dto);

    Result matchLine(String lineId);
}
