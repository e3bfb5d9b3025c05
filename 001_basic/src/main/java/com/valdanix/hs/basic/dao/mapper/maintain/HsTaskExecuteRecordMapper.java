package com.valdanix.hs.basic.dao.mapper.maintain;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskExecuteRecordQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDayDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDistrictDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectOverviewDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectRankDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 任务执行记录mapper
 * </p>
 *
 */
public interface HsTaskExecuteRecordMapper extends BaseMapper<HsTaskExecuteRecord> {
	/**
	 * 查询记录分页列表
	 * @param page
	 * @return
	 */
	IPage<TaskExecutorRecordDTO> selectRecordPage(Page page, @Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 查询记录列表
	 * @return
	 */
	List<TaskExecutorRecordDTO> selectRecordList(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 查询记录详情
	 * @param id
	 * @return
	 */
	TaskExecutorRecordDTO selectDetail(@Param("id")Integer id);
	/**
	 * 根据id查询事件列表
	 * @param id
	 * @return
	 */
	List<EventDTO> selectEventById(@Param("id")Integer id);
	/**
	 * 统计总巡检里程
	 * @return
	 */
	BigDecimal selectDistanceCount(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 巡检概况
	 * @return
	 */
	InspectOverviewDTO selectInspectOverview(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 根据类型统计临时任务次数
	 * @return
	 */
	Integer selectCountByType(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 统计发现事件
	 * @param taskExecuteRecordQueryDTO
	 * @return
	 */
	Integer selectEventCount(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 道路巡检里程排名
	 * @return
	 */
	List<InspectRankDTO> selectRoadDistanceRank(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 环卫所巡检里程排名
	 * @return
	 */
	List<InspectRankDTO> selectDistrictDistanceRank(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 道路巡检次数排名
	 * @param taskExecuteRecordQueryDTO
	 * @return
	 */
	List<InspectRankDTO> selectRoadTimesRank(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 环卫所巡检次数排名
	 * @return
	 */
	List<InspectRankDTO> selectDistrictTimesRank(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 巡检里程按天统计
	 * @param taskExecuteRecordQueryDTO
	 * @return
	 */
	List<InspectCountByDayDTO> selectCountByDay(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 巡检事件按天统计
	 * @param eventSourceTypes
	 * @return
	 */
	List<InspectCountByDayDTO> selectEventCountByDay(@Param("eventSourceTypes")List<Integer> eventSourceTypes, @Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 按环卫所统计巡检次数
	 * @param taskExecuteRecordQueryDTO
	 * @return
	 */
	List<ChartElementDTO<String, Integer>> selectCountByOrg(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
    /**
     * 统计巡检道路总数
     * @param taskExecuteRecordQueryDTO
     * @return
     */
    Integer selectInspectRoadNum(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
	/**
	 * 根据路段分组获取各环卫所巡检里程
	 * @param taskExecuteRecordQueryDTO
	 * @return
	 */
	List<InspectCountByDistrictDTO> selectInspectCountByDistrict(@Param("queryDTO")TaskExecuteRecordQueryDTO taskExecuteRecordQueryDTO);
}
