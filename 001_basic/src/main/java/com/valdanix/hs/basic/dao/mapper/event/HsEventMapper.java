package com.valdanix.hs.basic.dao.mapper.event;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.event.EventQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventLevelChartDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventProcessDTO;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 事件表 Mapper 接口
 * </p>
 *
 */
public interface HsEventMapper extends BaseMapper<HsEvent> {

    /**
     * 待提交分页列表查询
     *
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<EventDTO> selectToSubmitPageByCondition(Page page, @Param("queryDTO") EventQueryDTO queryDTO);


    /**
     * 分页列表查询
     *
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<EventDTO> selectPageByCondition(Page page, @Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 列表查询
     *
     * @param queryDTO
     * @return
     */
    List<EventDTO> selectListByCondition(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 我已处理分页列表
     *
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<EventDTO> selectProcessPage(Page page, @Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 获取我已处理总数
     *
     * @param queryDTO
     * @return
     */
    Long selectProcessPageCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 按组织机构分页列表
     *
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<EventDTO> selectPageByOrganizationId(Page page, @Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 按组织机构获取总数
     *
     * @param queryDTO
     * @return
     */
    Long selectPageByOrganizationIdCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件流转列表查询
     *
     * @param eventId
     * @param types
     * @return
     */
    List<EventProcessDTO> selectProcessFlow(@Param("eventId") Integer eventId, @Param("types") List<Integer> types);


    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    EventDTO selectDetail(@Param("id") Integer id);

    /**
     * 按天统计事件
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectCountByDay(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件等级统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectLevelCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件状态统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectStatusCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 超时事件统计
     *
     * @param queryDTO
     * @return
     */
    Integer selectTimeoutCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件按时/超时统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectTimeStatusCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件来源统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectSourceCount(@Param("queryDTO") EventQueryDTO queryDTO);


    /**
     * 事件类型统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectTypeCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件区域统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectDistrictCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件道路统计
     *
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> selectRoadCount(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 事件等级按天数统计
     *
     * @param queryDTO
     * @return
     */
    List<EventLevelChartDTO> selectLevelCountByDay(@Param("queryDTO") EventQueryDTO queryDTO);

    /**
     * 按编号查询事件
     *
     * @param code
     * @return
     */
    List<EventDTO> selectEventByCode(@Param("code")String code);
}
