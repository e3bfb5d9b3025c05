/*
 * Serves water-level station readings in three shapes: a paged station list enriched with each
 * station's latest levels, a paged history of readings, and a curve split into parallel arrays.
 * The paged list queries stations through the station service, batch-loads the points they belong
 * to in one query, and joins the two in memory by point code. The history and curve calls pass the
 * station id and time bounds straight to the mapper, whose queries do the filtering; the curve
 * method only reshapes the rows it gets back.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.hs.basic.api.dto.response.CureDTO;
import com.valdanix.hs.basic.api.dto.response.RealDataDTO;
import com.valdanix.hs.basic.api.dto.response.WaterLevelRealDataDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.mapper.HsWaterLevelRealDataMapper;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsWaterLevelRealDataService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.common.api.Result;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 水位监测站实时数据 服务实现类
 * </p>
 */
@Service
public class HsWaterLevelRealDataServiceImpl extends ServiceImpl<HsWaterLevelRealDataMapper, HsWaterLevelRealData> implements HsWaterLevelRealDataService {

    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;
    @Resource
    private HsPointService hsPointService;
    @Resource
    private HsWaterLevelRealDataMapper hsWaterLevelRealDataMapper;

    @Override
    public Result getWaterLevelPage(Page page, String name, String wellCode, Integer alarmStatus, Boolean deviceStatus) {
        // Each filter is added only when its argument is non-blank or non-null, so leaving an
        // argument out widens the search. Name and well code use LIKE, so partial matches count.
        LambdaQueryWrapper<HsWaterLevelStation> wrapper = new LambdaQueryWrapper<>();
        // The online-flag ordering is part of the query, so each page is cut from the sorted
        // result.
        wrapper.orderByAsc(HsWaterLevelStation::getIsOnline);
        if (StrUtil.isNotBlank(name)){
            wrapper.like(HsWaterLevelStation::getName,name);
        }
        if (StrUtil.isNotBlank(wellCode)){
            wrapper.like(HsWaterLevelStation::getBelongPointCode,wellCode);
        }
        if (null != deviceStatus){
            wrapper.eq(HsWaterLevelStation::getIsOnline,deviceStatus);
        }
        IPage<HsWaterLevelStation> stationIPage = hsWaterLevelStationService.page(page,wrapper);
        IPage<WaterLevelRealDataDTO> page1 = new Page();
        List<WaterLevelRealDataDTO> dataDTOS = new ArrayList<>();
        List<HsWaterLevelStation> stations = stationIPage.getRecords();
        if (CollUtil.isNotEmpty(stations)){
            Map<String,HsPoint> pmap = new HashMap<>();
            // Codes come only from the stations on this page, so the point lookup is bounded by
            // the page size.
            List<String> pcodes = stations.stream().map(e->e.getBelongPointCode()).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(pcodes)){
                List<HsPoint> points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().in(HsPoint::getCode,pcodes));
                // Collectors.toMap throws IllegalStateException if two returned points share a
                // code.
                pmap = points.stream().collect(Collectors.toMap(e->e.getCode(), Function.identity()));
            }
            for (HsWaterLevelStation station : stations) {
                WaterLevelRealDataDTO dataDTO = new WaterLevelRealDataDTO();
                BeanUtils.copyProperties(station,dataDTO);
                // A station with a blank code, or one whose point was not found, is still added,
                // but without levels from this join.
                if (StrUtil.isNotBlank(station.getBelongPointCode()) && pmap.containsKey(station.getBelongPointCode())){
                    HsPoint point = pmap.get(station.getBelongPointCode());
                    dataDTO.setAbsLevel(point.getLastAbsLevel());
                    dataDTO.setHuangLevel(point.getLastHuangLevel());
                }
                dataDTOS.add(dataDTO);
            }
        }
        // Copying the station page carries over paging fields such as current and size. Records,
        // pages and total are then set explicitly, so the result holds DTOs alongside the station
        // query's counts.
        BeanUtils.copyProperties(stationIPage,page1);
        page1.setRecords(dataDTOS);
        page1.setPages(stationIPage.getPages());
        page1.setTotal(stationIPage.getTotal());
        return Result.success(page1);
    }

    @Override
    public Result getHisWaterLevelPage(Page page, Integer stationId, Long startTime, Long endTime) {
        // Paging, the station filter and the time window are all applied in the mapper's query;
        // the page is returned unchanged.
        IPage<RealDataDTO> page1 = hsWaterLevelRealDataMapper.getHisWaterLevelPage(page,stationId,startTime,endTime);
        return Result.success(page1);
    }

    @Override
    public Result<CureDTO> getHisWaterLevelCurveNew(Integer stationId, Long startTime, Long endTime) {
        CureDTO res = new CureDTO();
        List<RealDataDTO> datas = hsWaterLevelRealDataMapper.getHisWaterLevelCurve(stationId,startTime,endTime);
        List<LocalDateTime> times = new ArrayList<>();
        List<String> levels = new ArrayList<>();
        List<String> abs = new ArrayList<>();
        List<String> huangs = new ArrayList<>();
        // The four lists stay index-aligned, so entry i of each comes from the same row. An empty
        // result yields four empty lists.
        for (RealDataDTO data : datas) {
            times.add(data.getDataTime());
            levels.add(data.getLevel());
            abs.add(data.getAbsLevel());
            huangs.add(data.getHuangLevel());
        }
        res.setLocalTimes(times);
        res.setValues(levels);
        res.setHuangs(huangs);
        res.setAbsLevels(abs);
        return Result.success(res);
    }
}
