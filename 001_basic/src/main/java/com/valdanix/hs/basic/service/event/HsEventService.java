package com.valdanix.hs.basic.service.event;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.event.EventQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDealDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventLevelChartDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventNumTrendDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventProcessDTO;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;

import java.util.List;

/**
 * Event service on top of MyBatis-Plus CRUD. There are two paged queries: getPageByCondition, and
 * getSelfPageByCondition, which is limited to the caller's own events. The chart methods return
 * ChartElementDTO lists. Level, status, source, deal and type counts carry String values.
 * District, road and getStatusCount2 carry Integer values. The two status counts share a
 * description and differ here only in that value type. getLevelCountByDay returns one combined
 * chart object rather than a list. getEventByCode returns a list, so more than one event may share
 * a code.
 */
public interface HsEventService extends IService<HsEvent> {
    /**
     *  事件 添加或更新
     * @param bean
     * @return
     */
    boolean addOrUpdate(EventDTO bean);

    /**
     * 根据条件查询分页集合
     *
     * @param query
     * @return
     */
    IPage<EventDTO> getPageByCondition(Page page, EventQueryDTO query);

    /**
     * 根据条件查询 用户自己的分页集合
     *
     * @param query
     * @return
     */
    IPage<EventDTO> getSelfPageByCondition(Page page, EventQueryDTO query);

    /**
     * 根据条件查询集合
     *
     * @param query
     * @return
     */
    List<EventDTO> getListByCondition(EventQueryDTO query);

    /**
     * 事件 详情/关联信息
     * @param id
     * @param targetImg
     * @param targetRel
     * @return
     */
    EventDTO getDetail(Integer id,Integer targetImg,Integer targetRel);

    /**
     *  事件提交
     * @param id
     * @return
     */
    boolean submitEvent(Integer id);

    /**
     *  事件 处理流程
     * @param id
     * @param type
     * @return
     */
    List<EventProcessDTO> getEventStageFlow(Integer id, Integer type);

    /**
     *  事件处理
     * @param dto
     * @return
     */
    boolean dealEvent(EventDealDTO dto);

    /**
     *  事件 数量 统计
     * @param query
     * @return
     */
    EventNumTrendDTO getNumTrend(EventQueryDTO query);

    /**
     *  根据等级统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, String>> getLevelCount(EventQueryDTO query);

    /**
     *  根据状态统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, String>> getStatusCount(EventQueryDTO query);

    /**
     *  根据状态统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, Integer>> getStatusCount2(EventQueryDTO query);

    /**
     *  根据来源统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, String>> getSourceCount(EventQueryDTO query);

    /**
     *  根据办理 统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, String>> getDealCount(EventQueryDTO query);

    /**
     *  根据类型 统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, String>> getTypeCount(EventQueryDTO query);

    /**
     *  根据区域 统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, Integer>> getDistrictCount(EventQueryDTO query);

    /**
     *  根据道路 统计
     * @param query
     * @return
     */
    List<ChartElementDTO<String, Integer>> getRoadCount(EventQueryDTO query);

    /**
     *  按天 & 不同等级 事件 数量
     * @param query
     * @return
     */
    EventLevelChartDTO getLevelCountByDay(EventQueryDTO query);

    /**
     *  根据 编码 获取 事件
     * @param code
     * @return
     */
    List<EventDTO> getEventByCode(String code);
}
