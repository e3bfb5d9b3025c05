package com.valdanix.hs.basic.service.maintain;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.hs.basic.api.dto.request.maintain.TaskExecuteRecordQueryDTO;
import com.valdanix.hs.basic.api.dto.response.common.ChartElementDTO;
import com.valdanix.hs.basic.api.dto.response.event.EventDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.ExecutorRecordEndDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.ExecutorRecordStartDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDayDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectCountByDistrictDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectOverviewDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.InspectRankDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.PointUploadDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.RepairSubmitDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordDTO;
import com.valdanix.hs.basic.api.dto.response.maintain.TaskExecutorRecordWarpDTO;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;

import java.util.List;

/**
 * 巡检任务执行记录表 服务类
 *
 *
 */
public interface HsTaskExecuteRecordService extends IService<HsTaskExecuteRecord> {

    /**
     * 分页查询执行记录
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<TaskExecutorRecordDTO> getPage(Page page, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 移动端查询自己的执行记录
     * @param page
     * @param queryDTO
     * @return
     */
    IPage<TaskExecutorRecordDTO> getSelfPage(Page page, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 巡检列表
     * @param queryDTO
     * @return
     */
    TaskExecutorRecordWarpDTO getInspectList(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 执行记录id获取
     * @param id
     * @return
     */
    TaskExecutorRecordDTO getDetail(Integer id);


    /**
     * 获取事件列表
     * @param id
     * @return
     */
    List<EventDTO> getEvent(Integer id);


    /**
     * 巡检概况
     * @param queryDTO
     * @return
     */
    InspectOverviewDTO countOverview(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 路段巡检里程排行
     * @param queryDTO
     * @return
     */
    List<InspectRankDTO> getRoadDistanceRank(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 区域巡检里程排行
     * @param queryDTO
     * @return
     */
    List<InspectRankDTO> getDistrictDistanceRank(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 路段巡检次数排行
     * @param queryDTO
     * @return
     */
    List<InspectRankDTO> getRoadTimesRank(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 区域巡检次数排行
     * @param queryDTO
     * @return
     */
    List<InspectRankDTO> getDistrictTimesRank(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 每天巡检次数
     * @param queryDTO
     * @return
     */
    InspectCountByDayDTO getCountByDay(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 每天事件数统计
     * @param handle
     * @param queryDTO
     * @return
     */
    InspectCountByDayDTO getEventCountByDay(List<Integer> handle, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 事件数统计（按区域）
     * @param handle
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> getEventCountByDistrict(List<Integer> handle, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 工单状态统计
     * @param handle
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, String>> getEventCountByStatus(List<Integer> handle, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 工单处理
     * @param handle
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, String>> getEventCountByDeal(List<Integer> handle, TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 执行单位巡检统计
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> getCountByOrg(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 执行单位巡检排名
     * @param queryDTO
     * @return
     */
    List<ChartElementDTO<String, Integer>> getCountByOrgRank(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 巡检统计
     * @param queryDTO
     * @return
     */
    InspectCountByDistrictDTO getInspectCountByDistrict(TaskExecuteRecordQueryDTO queryDTO);


    /**
     * 启动巡检
     * @param startDTO
     * @return
     */
    Integer start(ExecutorRecordStartDTO startDTO);


    /**
     * 上传定位点
     * @param pointUploadDTO
     * @return
     */
    boolean pointUpload(PointUploadDTO pointUploadDTO);


    /**
     * 结束巡检
     * @param endDTO
     * @return
     */
    boolean end(ExecutorRecordEndDTO endDTO);


    /**
     * 提交上报事件
     * @param repairSubmitDTO
     * @return
     */
    boolean repairSubmit(RepairSubmitDTO repairSubmitDTO);


    /**
     * 通过区域查询执行的巡检任务
     * @param districtIds
     * @return
     */
    List<TaskExecutorRecordDTO> getInspectByDistrictIds(List<Integer> districtIds);
}
