/*
 * Builds the figures, pop-ups and charts of a drainage-network dashboard from pipe lines, manhole
 * points, monitoring stations, CCTV flaw records, events and stored health values, and returns
 * each one wrapped in Result. Every public method reads its rows fresh through the injected
 * services and mappers, then groups, buckets or sums them in memory. No state is kept between
 * calls. Five sedimentation endpoints share calculateSedimentation. lineHealth adds six weighted
 * parts: getBasicValue, a fixed social value, the two scores from getJieValue, getRealValue and
 * getXunValue. Fullness and sedimentation both use the same four percentage bands.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.valdanix.hs.basic.api.dto.enums.EventTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.enums.LineTextureEnum;
import com.valdanix.hs.basic.api.dto.enums.MessageWarnTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.NodePropertyEnum;
import com.valdanix.hs.basic.api.dto.enums.WsYsEnum;
import com.valdanix.hs.basic.api.dto.request.ConcatRequestDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.CctvMonitorDTO;
import com.valdanix.hs.basic.api.dto.response.ConcatLevelDTO;
import com.valdanix.hs.basic.api.dto.response.DrainWaterPropertyDTO;
import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.api.dto.response.HsWaterFlowStationDetailDTO;
import com.valdanix.hs.basic.api.dto.response.HsWaterLevelStationDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LinePortrayalDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleConcatLinesDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleDetailDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.api.dto.response.PointPortrayalDTO;
import com.valdanix.hs.basic.api.dto.response.RealAlarmDTO;
import com.valdanix.hs.basic.api.dto.response.RealStatusDTO;
import com.valdanix.hs.basic.api.dto.response.SiteStatusDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;
import com.valdanix.hs.basic.dao.entity.HsCctvMonitorInfo;
import com.valdanix.hs.basic.dao.entity.HsFactorAlarmCycleRecord;
import com.valdanix.hs.basic.dao.entity.HsFile;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.dao.entity.HsRoad;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;
import com.valdanix.hs.basic.dao.entity.HsRoadAPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2d;
import com.valdanix.hs.basic.dao.entity.gis_table.Net2dNode;
import com.valdanix.hs.basic.dao.entity.gis_table.WyLine3d;
import com.valdanix.hs.basic.dao.entity.gis_table.WyPoint3d;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;
import com.valdanix.hs.basic.dao.mapper.HsCctvFlawMapper;
import com.valdanix.hs.basic.dao.mapper.HsFactorAlarmRecordMapper;
import com.valdanix.hs.basic.service.CockpitSynthesizeService;
import com.valdanix.hs.basic.service.HsCctvFlawService;
import com.valdanix.hs.basic.service.HsCctvFlawThinService;
import com.valdanix.hs.basic.service.HsCctvMonitorInfoService;
import com.valdanix.hs.basic.service.HsFactorAlarmCycleRecordService;
import com.valdanix.hs.basic.service.HsFileService;
import com.valdanix.hs.basic.service.HsHealthValueService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.basic.service.HsRoadALineService;
import com.valdanix.hs.basic.service.HsRoadAPointService;
import com.valdanix.hs.basic.service.HsRoadService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.event.HsEventTargetService;
import com.valdanix.hs.basic.service.gis_table.Net2dNodeService;
import com.valdanix.hs.basic.service.gis_table.Net2dService;
import com.valdanix.hs.basic.service.gis_table.WyLine3dService;
import com.valdanix.hs.basic.service.gis_table.WyPoint3dService;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.DoubleUtils;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * A Spring bean whose only fields are injected collaborators, so one instance can serve concurrent
 * requests. Each result depends on the database contents at the moment of the call.
 */
@Service
public class CockpitSynthesizeServiceImpl implements CockpitSynthesizeService {

    /**
     * Pipe-line rows are the source for length totals, road grouping, fullness, sedimentation,
     * diameter and texture breakdowns, and the single-line health score.
     */
    @Resource
    private HsLineService hsLineService;
    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;
    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;
    @Resource
    private HsPointService hsPointService;
    /**
     * Used only by lastFlaws, through getLastButOne.
     */
    @Resource
    private HsCctvFlawMapper hsCctvFlawMapper;
    @Resource
    private HsRoadAPointService hsRoadAPointService;
    @Resource
    private HsRoadService hsRoadService;
    @Resource
    private HsFactorAlarmCycleRecordService hsFactorAlarmCycleRecordService;
    /**
     * Used only by monitorAlarm, which passes it the ids of open alarm cycles.
     */
    @Resource
    private HsFactorAlarmRecordMapper hsFactorAlarmRecordMapper;
    @Resource
    private HsFileService hsFileService;
    @Resource
    private HsCctvFlawService hsCctvFlawService;
    @Resource
    private HsCctvMonitorInfoService hsCctvMonitorInfoService;
    @Resource
    private HsCctvFlawThinService hsCctvFlawThinService;

    @Resource
    private HsRainStationService hsRainStationService;
    @Resource
    private Net2dNodeService net2dNodeService;
    @Resource
    private Net2dService net2dService;
    @Resource
    private WyPoint3dService wyPoint3dService;
    @Resource
    private WyLine3dService wyLine3dService;
    @Resource
    private HsEventTargetService hsEventTargetService;
    @Resource
    private HsEventService hsEventService;
    @Resource
    private HsRoadALineService hsRoadALineService;
    @Resource
    private HsTaskExecuteRecordService hsTaskExecuteRecordService;
    /**
     * Stored per-line health rows feed the averages and score bands. lineHealth does not use them;
     * it recomputes its score from raw data.
     */
    @Resource
    private HsHealthValueService hsHealthValueService;

    @Override
    public Result drainWaterProperty() {
        // Defaults are written first, but every field is overwritten further down. The defaults
        // only show the expected shapes: lengths as strings, counts as ints.
        DrainWaterPropertyDTO dto = new DrainWaterPropertyDTO();
        dto.setWLength("0.0");dto.setYLength("0.0");dto.setWaterLevelCount(0);dto.setWaterFlowCount(0);
        dto.setManholeCount(0);dto.setBiziCount(0);dto.setWManholeCount(0);dto.setYManholeCount(0);
        List<HsLine> linesAll = hsLineService.list();
        // Net type is matched on the WsYsEnum code "WS" here and on "YS" below. Null net types are
        // skipped.
        List<HsLine> lines = linesAll.stream().filter(e -> null!=e.getNetType()&& e.getNetType().equals(WsYsEnum.WS.getName())).collect(Collectors.toList());
        // Lengths are stored as strings. Blank ones are skipped, and a non-numeric one makes
        // Double.valueOf throw. The sum is divided by 1000 and passed to fixStringNumber with two
        // digits. For example, 1250.5 + 749.5 = 2000.0 becomes 2.0 before formatting.
        double wsl = lines.stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
        String wls=DoubleUtils.fixStringNumber(wsl/1000,2);
        dto.setWLength(wls);
        // Same summation as above for the second net type. A line whose net type matches neither
        // code is counted in neither total.
        List<HsLine> lines2 = linesAll.stream().filter(e -> null!=e.getNetType()&& e.getNetType().equals(WsYsEnum.YS.getName())).collect(Collectors.toList());
        double ysl = lines2.stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
        String yls=DoubleUtils.fixStringNumber(ysl/1000,2);
        dto.setYLength(yls);
        // Plain row counts with no filter, so every stored level and flow station is counted.
        int yewei = hsWaterLevelStationService.count();
        dto.setWaterLevelCount(yewei);
        int flow= hsWaterFlowStationService.count();
        dto.setWaterFlowCount(flow);

        // The and(...) lambda puts the five OR-ed property codes inside one pair of parentheses.
        // That way isNotNull applies to all of them, and a point matches only if its property
        // equals one of the five codes.
        int manhole = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty).and(e -> e.eq(HsPoint::getNodeProperty,NodePropertyEnum.WJ.getName()).or()
        .eq(HsPoint::getNodeProperty,NodePropertyEnum.PJ.getName()).or().eq(HsPoint::getNodeProperty,NodePropertyEnum.XWJ.getName()).or()
                .eq(HsPoint::getNodeProperty,NodePropertyEnum.XYJ.getName()).or().eq(HsPoint::getNodeProperty,NodePropertyEnum.YJ.getName()))
        );
        dto.setManholeCount(manhole);
        // Counts points whose appendant text is exactly "污水井". The next query does the same for
        // "雨水井". Points with other or null appendant text are in neither count.
        int manhole1 = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getAppendant).and(e -> e.eq(HsPoint::getAppendant,"污水井")));
        dto.setWManholeCount(manhole1);
        int manhole2 = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getAppendant).and(e -> e.eq(HsPoint::getAppendant,"雨水井")));
        dto.setYManholeCount(manhole2);

        // Counts points whose property is either the YB or the WB code. These are the same two
        // codes that exroadPoint lists for type 1.
        int bizi = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty).and(e -> e.eq(HsPoint::getNodeProperty, NodePropertyEnum.YB.getName()).or()
               .eq(HsPoint::getNodeProperty,NodePropertyEnum.WB.getName()))
        );
        dto.setBiziCount(bizi);
        return Result.success(dto);
    }

    @Override
    public Result manholePopUp(String code) {
        ManHoleDetailDTO detailDTO = new ManHoleDetailDTO();
        // getOne expects the code to match at most one point. If nothing matches, the method still
        // succeeds and returns an empty ManHoleDetailDTO rather than a failure.
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, code));
        if (null!=point){
            BeanUtils.copyProperties(point,detailDTO);

            // A point can be linked to several roads. Only the first link returned is used for
            // roadName and roadId.
            List<HsRoadAPoint> roadAPoints = hsRoadAPointService.list(new LambdaQueryWrapper<HsRoadAPoint>().eq(HsRoadAPoint::getPointCode, point.getCode()));
            if (CollUtil.isNotEmpty(roadAPoints)){
                HsRoadAPoint roadAPoint = roadAPoints.get(0);
                HsRoad road = hsRoadService.getById(roadAPoint.getRoadId());
                detailDTO.setRoadName(road.getRoadName());
                detailDTO.setRoadId(road.getId());
            }

            // Only the first level station attached to the point fills levelDTO. The live status
            // is built only when such a station exists, even though its values come from the point
            // itself.
            List<HsWaterLevelStation> stations = hsWaterLevelStationService.list(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getBelongPointCode, point.getCode()));
            if (CollUtil.isNotEmpty(stations)){
                HsWaterLevelStation station = stations.get(0);
                ConcatLevelDTO dto = new ConcatLevelDTO();
                BeanUtils.copyProperties(station,dto);
                detailDTO.setLevelDTO(dto);
                //实时数据
                RealStatusDTO dto1 = new RealStatusDTO();
                // Status 1 is the default. It becomes 2 only when both the threshold and the last
                // level are present and the level is strictly greater. For example, level "3.2"
                // against threshold "3.0" gives 2, and "3.0" against "3.0" stays 1. Both strings
                // must parse as doubles.
                dto1.setValue(point.getLastAbsLevel());
                dto1.setLastTime(point.getLastLevelTime());
                dto1.setStatus(1);//正常
                if (StrUtil.isNotEmpty(point.getLevelThresholdValue())&&null!=point.getLastAbsLevel()){
                    dto1.setAlarmValue(point.getLevelThresholdValue());
                    if (Double.parseDouble(point.getLastAbsLevel())>Double.parseDouble(point.getLevelThresholdValue())){
                        dto1.setStatus(2);//报警
                    }
                }
                detailDTO.setRealStatusDTO(dto1);
            }
        }
        return Result.success(detailDTO);
    }

    @Override
    public Result<List<NameValueDTO>> exroadLine(String netType) {
        List<NameValueDTO> res=new ArrayList<>();
        // Lines are filtered in the query by exact net type and then split in memory by road name.
        List<HsLine> lines =hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getNetType,netType));
        // groupingBy builds a HashMap, so the order of road groups in the result follows hash
        // order, not insertion or name order. Each child carries only a line code.
        Map<String, List<HsLine>> roadMap = lines.stream().filter(e -> StrUtil.isNotBlank(e.getRoadName())).collect(Collectors.groupingBy(e -> e.getRoadName()));
        for (String a:roadMap.keySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);
            List<HsLine> lines1 = roadMap.get(a);
            List<NameValueDTO> nameValueDTOS = new ArrayList<>();
            for (HsLine line:lines1){
                NameValueDTO dto1 = new NameValueDTO();
                dto1.setCode(line.getCode());
                nameValueDTOS.add(dto1);
            }
            dto.setChilds(nameValueDTOS);
            res.add(dto);
        }
        // Lines with a blank road name are gathered into one extra group named "无关联道路". That group
        // is always added after the named roads, and only when it has at least one line.
        List<HsLine> wlines = lines.stream().filter(e -> StrUtil.isBlank(e.getRoadName())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(wlines)){
            NameValueDTO dto = new NameValueDTO();
            dto.setName("无关联道路");
            List<NameValueDTO> nameValueDTOS = new ArrayList<>();
            for (HsLine a:wlines){
                NameValueDTO dto1 = new NameValueDTO();
                dto1.setCode(a.getCode());
                nameValueDTOS.add(dto1);
            }
            dto.setChilds(nameValueDTOS);
            res.add(dto);
        }

        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> exroadPoint(Integer type) {
        List<NameValueDTO> res=new ArrayList<>();
        List<HsPoint> points =new ArrayList<>();
        // type picks the node-property filter: 1 is the two codes also counted as bizi, 2 is the
        // five manhole codes, and 3 to 9 are one code each. type must not be null, because it is
        // unboxed in the comparison. Any other value leaves points empty, and the result is an
        // empty list.
        if (type==1){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.WB.getName()).or().eq(HsPoint::getNodeProperty,NodePropertyEnum.YB.getName())));
        }else if (type==2){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.WJ.getName()).or()
                            .eq(HsPoint::getNodeProperty,NodePropertyEnum.PJ.getName()).or()
                            .eq(HsPoint::getNodeProperty,NodePropertyEnum.XWJ.getName()).or()
                            .eq(HsPoint::getNodeProperty,NodePropertyEnum.XYJ.getName()).or()
                            .eq(HsPoint::getNodeProperty,NodePropertyEnum.YJ.getName())));
        }else if (type==3){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.PBZ.getName())));
        }else if (type==4){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.HFC.getName())));
        }else if (type==5){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.ZMJ.getName())));
        }else if (type==6){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.CQJ.getName())));
        }else if (type==7){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.YLJ.getName())));
        }else if (type==8){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.GYC.getName())));
        }else if (type==9){
            points = hsPointService.list(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty)
                    .and(e->e.eq(HsPoint::getNodeProperty,NodePropertyEnum.LG.getName())));
        }
        // Grouping works as in exroadLine: named roads in hash order, then the "无关联道路" group for
        // blank road names if there are any.
        Map<String, List<HsPoint>> roadMap = points.stream().filter(e -> StrUtil.isNotBlank(e.getRoadName())).collect(Collectors.groupingBy(e -> e.getRoadName()));
        for (String a:roadMap.keySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);
            List<HsPoint> points1 = roadMap.get(a);
            List<NameValueDTO> nameValueDTOS = new ArrayList<>();
            for (HsPoint point:points1){
                NameValueDTO dto1 = new NameValueDTO();
                dto1.setCode(point.getCode());
                nameValueDTOS.add(dto1);
            }
            dto.setChilds(nameValueDTOS);
            res.add(dto);
        }
        List<HsPoint> wpoints = points.stream().filter(e -> StrUtil.isBlank(e.getRoadName())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(wpoints)){
            NameValueDTO dto = new NameValueDTO();
            dto.setName("无关联道路");
            List<NameValueDTO> nameValueDTOS = new ArrayList<>();
            for (HsPoint a:wpoints){
                NameValueDTO dto1 = new NameValueDTO();
                dto1.setCode(a.getCode());
                nameValueDTOS.add(dto1);
            }
            dto.setChilds(nameValueDTOS);
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result linePortrayal(String code) {
        LinePortrayalDTO res = new LinePortrayalDTO();
        // Unlike manholePopUp, a missing line is reported through Result.fail instead of an empty
        // DTO.
        HsLine hsLine = hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
        if (null == hsLine) {
            return Result.fail("管段不存在");
        }
        BeanUtils.copyProperties(hsLine, res);
        if (StrUtil.isNotBlank(hsLine.getFileIds())) {
            // fileIds is a comma-separated list of integer ids. For example, "3,7" becomes [3, 7].
            // A blank entry, a space or a non-number makes Integer.valueOf throw.
            List<Integer> fids = Arrays.asList(hsLine.getFileIds().split(",")).stream().map(e -> Integer.valueOf(e)).collect(Collectors.toList());
            // listByIds returns only the files that exist, so filePaths can be shorter than the id
            // list. Its order is whatever the service returns.
            List<HsFile> files = (List<HsFile>) hsFileService.listByIds(fids);
            List<String> paths = new ArrayList<>();
            for (HsFile a:files){
                paths.add(a.getAddress());
            }
            res.setFilePaths(paths);
        }
        // The start and end point codes must both name stored points, because the helper uses its
        // lookup result without a null check.
        PointPortrayalDTO ss = getPointPortryalDTO(hsLine.getStartPoint());
        PointPortrayalDTO ee = getPointPortryalDTO(hsLine.getEndPoint());
        res.setStart(ss);res.setEnd(ee);
        return Result.success(res);
    }

    private PointPortrayalDTO getPointPortryalDTO(String pointCode) {
        PointPortrayalDTO dto = new PointPortrayalDTO();
        // The code must match one existing point. Its fields are copied into the DTO before the
        // station lookups, which use point.getCode().
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, pointCode));
        BeanUtils.copyProperties(point, dto);
        // Only the first attached level station and the first attached flow station are copied. A
        // point without stations leaves those DTO fields unset.
        List<HsWaterLevelStation> stations = hsWaterLevelStationService.list(new LambdaQueryWrapper<HsWaterLevelStation>().eq(HsWaterLevelStation::getBelongPointCode, point.getCode()));
        if (CollUtil.isNotEmpty(stations)) {
            HsWaterLevelStation station = stations.get(0);
            HsWaterLevelStationDetailDTO detailDTO = new HsWaterLevelStationDetailDTO();
            BeanUtils.copyProperties(station,detailDTO);
            dto.setLevelStationDetailDTO(detailDTO);
        }
        List<HsWaterFlowStation> flowStations = hsWaterFlowStationService.list(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getBelongPointCode, point.getCode()));
        if (CollUtil.isNotEmpty(flowStations)) {
            HsWaterFlowStationDetailDTO levelDetailDTO = new HsWaterFlowStationDetailDTO();
            HsWaterFlowStation station = flowStations.get(0);
            BeanUtils.copyProperties(station,levelDetailDTO);
            dto.setFlowStationDetailDTO(levelDetailDTO);
        }
        return dto;
    }


    @Override
    public Result monitorAlarm(Integer type) {
        List<RealAlarmDTO> realAlarmDTOS = new ArrayList<>();
        LambdaQueryWrapper<HsFactorAlarmCycleRecord> wrapper = new LambdaQueryWrapper<>();
        // Only alarm cycles with no end time are read, so closed cycles never appear on the board.
        wrapper.isNull(HsFactorAlarmCycleRecord::getEndTime);
        // When type is null, every alarm type is kept. Type 2 keeps the three manhole-level,
        // full-alert and pipe-overflow types. Any other non-null value keeps only the FLOW type.
        if (null!=type){
            if (type==2){
                wrapper.and(e->e.eq(HsFactorAlarmCycleRecord::getAlarmType, MessageWarnTypeEnum.MANHOLE_LEVEL.getType()).or()
                .eq(HsFactorAlarmCycleRecord::getAlarmType,MessageWarnTypeEnum.FULL_ALERT.getType()).or().eq(HsFactorAlarmCycleRecord::getAlarmType,MessageWarnTypeEnum.PIPE_OVERFLOW.getType()));
            }else {
                wrapper.eq(HsFactorAlarmCycleRecord::getAlarmType,MessageWarnTypeEnum.FLOW.getType());
            }
        }

        List<HsFactorAlarmCycleRecord> cycleRecords = hsFactorAlarmCycleRecordService.list(wrapper);
        // When no cycle is open, the mapper is not called and the list stays empty, so an empty
        // result is returned.
        if (CollUtil.isNotEmpty(cycleRecords)){
            List<Integer> cids = cycleRecords.stream().map(e -> e.getId()).collect(Collectors.toList());
            realAlarmDTOS = hsFactorAlarmRecordMapper.getLastBatch(cids);
        }
        List<RealAlarmDTO> dtos = new ArrayList<>();
        // Alarms are grouped by factor alarm type and then by station id, and only the first alarm
        // of each pair is kept. For example, two type-1 alarms on station 5 and one on station 6
        // yield two entries. Both keys must be non-null, or groupingBy throws.
        Map<Integer, Map<Integer, List<RealAlarmDTO>>> maps = realAlarmDTOS.stream().collect(Collectors.groupingBy(RealAlarmDTO::getFactorAlarmType, Collectors.groupingBy(RealAlarmDTO::getStationId)));
        for(Integer a:maps.keySet()){
            Map<Integer, List<RealAlarmDTO>> amap = maps.get(a);
            for (Integer b:amap.keySet()){
                dtos.add(amap.get(b).get(0));
            }
        }

        return Result.success(dtos);
    }

    @Override
    public Result linePortrayalCctv(String code) {
        List<CctvMonitorDTO> res = new ArrayList<>();
        // Flaws of the line are grouped by inspection id so that each inspection below can pick up
        // its own flaws from fmap.
        List<HsCctvFlaw> flaws = hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getLineCode, code));
        Map<Integer, List<HsCctvFlaw>> fmap = flaws.stream().collect(Collectors.groupingBy(e -> e.getInfoId()));
        if (CollUtil.isNotEmpty(flaws)){
            // Inspection ids can repeat here, one per flaw. listByIds still returns each
            // inspection once.
            List<Integer> mids = flaws.stream().map(e -> e.getInfoId()).collect(Collectors.toList());
            List<HsCctvMonitorInfo> infos = (List<HsCctvMonitorInfo>) hsCctvMonitorInfoService.listByIds(mids);
            Map<Integer, HsCctvMonitorInfo> infoMap = infos.stream().collect(Collectors.toMap(e -> e.getId(), Function.identity()));
            // Inspections are sorted by end time ascending and then reversed, so the newest comes
            // first. monitorEndTime must be non-null, or the comparator throws.
            infos=infos.stream().sorted(Comparator.comparing(e->e.getMonitorEndTime())).collect(Collectors.toList());
            Collections.reverse(infos);
            for (HsCctvMonitorInfo b:infos){
                CctvMonitorDTO dto = new CctvMonitorDTO();
                dto.setInfoId(b.getId());
                dto.setInfoCode(b.getCode());
                // Start and end are formatted as "yyyy年MM月dd日" and joined with "至". Both times
                // must carry date fields and be non-null.
                DateTimeFormatter timeDtf=DateTimeFormatter.ofPattern("yyyy年MM月dd日");
                String ss = timeDtf.format(b.getMonitorStartTime());
                String ee = timeDtf.format(b.getMonitorEndTime());
                dto.setInfoTime(ss+"至"+ee);
                List<HsCctvFlaw> flaws1 = fmap.get(b.getId());
                List<String> paths = new ArrayList<>();
                List<CctvFlawThinDTO> thinDTOS = new ArrayList<>();
                // For each flaw of this inspection, a video path is added only if videoId is set
                // and the file still exists. Its thin records are then loaded with one query per
                // flaw.
                for (HsCctvFlaw a:flaws1){
                    if (null!=a.getVideoId()){
                        HsFile file = hsFileService.getById(a.getVideoId());
                        if (null!=file){
                            paths.add(file.getAddress());
                        }
                    }
                    List<HsCctvFlawThin> thins = hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().eq(HsCctvFlawThin::getFlawId, a.getId()));
                    if (CollUtil.isNotEmpty(thins)){

                        for (HsCctvFlawThin c:thins){
                            CctvFlawThinDTO thinDTO = new CctvFlawThinDTO();
                            BeanUtils.copyProperties(c,thinDTO);
                            thinDTOS.add(thinDTO);
                        }
                    }
                }

                dto.setVideoPaths(paths);dto.setThinDTOList(thinDTOS);
                res.add(dto);
            }
        }
        return Result.success(res);
    }

    @Override
    public Result<List<CctvFlawThinDTO>> lastFlaws(String code) {
        List<CctvFlawThinDTO> res = new ArrayList<>();
        // The flaws come from the mapper's getLastButOne query for this line code. An empty list
        // gives an empty result.
        List<HsCctvFlaw> flaws = hsCctvFlawMapper.getLastButOne(code);
        if (CollUtil.isNotEmpty(flaws)){
            for (HsCctvFlaw flaw:flaws){
                // Each flaw's thin records are loaded separately. A flaw without thin records
                // contributes nothing.
                List<HsCctvFlawThin> thins = hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().eq(HsCctvFlawThin::getFlawId, flaw.getId()));
                if (CollUtil.isNotEmpty(thins)){
                    for (HsCctvFlawThin a:thins){
                        CctvFlawThinDTO dto = new CctvFlawThinDTO();
                        BeanUtils.copyProperties(a,dto);
                        // filePath stays unset when the thin record has no fileId or the file row
                        // is gone.
                        if (null!=a.getFileId()){
                            HsFile file = hsFileService.getById(a.getFileId());
                            if (null!=file){
                                dto.setFilePath(file.getAddress());
                            }
                        }
                        res.add(dto);
                    }
                }
            }
        }
        return Result.success(res);
    }

    @Override
    public Result<ManHoleConcatLinesDTO> manholeLines(String code) {
        ManHoleConcatLinesDTO dto = new ManHoleConcatLinesDTO();
        // Point details are optional. The connected lines below are looked up by the code even
        // when no point matches it.
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, code));
        if (null!=point){
            HsPointDetailDTO detailDTO = new HsPointDetailDTO();
            BeanUtils.copyProperties(point,detailDTO);
            dto.setPointDetailDTO(detailDTO);
        }
        // Lines whose end point is this code flow into the manhole and form the left side.
        List<HsLine> leftLines = hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getEndPoint, code));

        List<HsLineDetailDTO> leftLineDtos = new ArrayList<>();
        if (CollUtil.isNotEmpty(leftLines)){
            for(HsLine a:leftLines){
                HsLineDetailDTO detailDTO = new HsLineDetailDTO();
                BeanUtils.copyProperties(a,detailDTO);
                // lastFull is a fraction stored as text. It is multiplied by 100 and handed to
                // fixStringNumber with 0 digits, so "0.456" becomes about 45.6 before formatting.
                // A null value is left as copied.
                if (null!=a.getLastFull()){
                    detailDTO.setLastFull(DoubleUtils.fixStringNumber(Double.parseDouble(a.getLastFull())*100,0));
                }
                leftLineDtos.add(detailDTO);
            }
        }
        // Left lines are the ones that end at this manhole, ordered by end depth. Right lines,
        // below, start at it and are ordered by start depth. Lines with no depth come last.
        leftLineDtos=leftLineDtos.stream().sorted(Comparator.comparing(e->e.getEndDeep(),Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
        dto.setLeftLines(leftLineDtos);

        List<HsLine> rightLines = hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getStartPoint, code));
        List<HsLineDetailDTO> rightLineDtos = new ArrayList<>();
        if (CollUtil.isNotEmpty(rightLines)){
            for (HsLine a:rightLines){
                HsLineDetailDTO detailDTO = new HsLineDetailDTO();
                BeanUtils.copyProperties(a,detailDTO);
                if (null!=a.getLastFull()){
                    // Same percentage conversion as for the left lines. It only changes the DTO;
                    // the stored line is not touched.
                    detailDTO.setLastFull(DoubleUtils.fixStringNumber(Double.parseDouble(a.getLastFull())*100,0));
                }
                rightLineDtos.add(detailDTO);
            }
        }
        rightLineDtos=rightLineDtos.stream().sorted(Comparator.comparing(e->e.getStartDeep(),Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
        dto.setRightLines(rightLineDtos);
        return Result.success(dto);
    }

    @Override
    public Result<List<SiteStatusDTO>> getSiteStatus(Integer type, String name) {
        List<SiteStatusDTO> dtos=new ArrayList<>();
        // type 1 lists flow stations, 2 level stations and 3 rain stations. Any other value
        // returns an empty list, and a null type cannot be unboxed. An update wrapper is used only
        // to carry the WHERE condition for list.
        if (type==1){
            LambdaUpdateWrapper<HsWaterFlowStation> wrapper = new LambdaUpdateWrapper<>();
            if (StrUtil.isNotBlank(name)){
                // like matches the name anywhere in the station name. A blank name applies no
                // filter, so all stations of that kind are returned.
                wrapper.like(HsWaterFlowStation::getName,name);
            }
            List<HsWaterFlowStation> stations = hsWaterFlowStationService.list(wrapper);
            for (HsWaterFlowStation a:stations){
                SiteStatusDTO dto = new SiteStatusDTO();
                // Properties are copied by matching names, so a station field without a same-named
                // SiteStatusDTO property is dropped.
                BeanUtils.copyProperties(a,dto);
                dtos.add(dto);
            }
        }else if (type==2){
            LambdaUpdateWrapper<HsWaterLevelStation> wrapper = new LambdaUpdateWrapper<>();
            if (StrUtil.isNotBlank(name)){
                wrapper.like(HsWaterLevelStation::getName,name);
            }
            List<HsWaterLevelStation> stations = hsWaterLevelStationService.list(wrapper);
            for (HsWaterLevelStation a:stations){
                SiteStatusDTO dto = new SiteStatusDTO();
                BeanUtils.copyProperties(a,dto);
                dtos.add(dto);
            }
        }else if (type==3){
            LambdaUpdateWrapper<HsRainStation> wrapper = new LambdaUpdateWrapper<>();
            if (StrUtil.isNotBlank(name)){
                wrapper.like(HsRainStation::getName,name);
            }
            List<HsRainStation> stations = hsRainStationService.list(wrapper);
            for (HsRainStation a:stations){
                SiteStatusDTO dto = new SiteStatusDTO();
                BeanUtils.copyProperties(a,dto);
                dtos.add(dto);
            }
        }

        return Result.success(dtos);
    }

    @Override
    public Result<ConcatRequestDTO> get3dConcatInfo(ConcatRequestDTO dto) {
        ConcatRequestDTO res = new ConcatRequestDTO();
        // The ids of 2D nodes are turned into codes, and the codes are used to find 3D points,
        // whose ids are returned. One code can match several 3D rows or none, so the output list
        // need not match the input in size or order.
        if (CollUtil.isNotEmpty(dto.getPointSmIds())){
            // Ids that match no 2D node are silently dropped by listByIds. If none match,
            // pointSmIds is left unset on the result.
            List<Net2dNode> point2ds = (List<Net2dNode>) net2dNodeService.listByIds(dto.getPointSmIds());
            if (CollUtil.isNotEmpty(point2ds)){
                List<String> codes = point2ds.stream().map(e -> e.getCode()).collect(Collectors.toList());
                List<WyPoint3d> point3ds = wyPoint3dService.list(new LambdaQueryWrapper<WyPoint3d>().in(WyPoint3d::getCode, codes));
                List<Integer> ids = point3ds.stream().map(e->e.getSmID()).collect(Collectors.toList());
                res.setPointSmIds(ids);
            }
        }
        // Line ids go through the same 2D to code to 3D mapping, independently of the points.
        // Either list may be empty without affecting the other.
        if (CollUtil.isNotEmpty(dto.getLineSmIds())){
            List<Net2d> point2ds = (List<Net2d>) net2dService.listByIds(dto.getLineSmIds());
            if (CollUtil.isNotEmpty(point2ds)){
                List<String> codes = point2ds.stream().map(e -> e.getCode()).collect(Collectors.toList());
                List<WyLine3d> point3ds = wyLine3dService.list(new LambdaQueryWrapper<WyLine3d>().in(WyLine3d::getCode, codes));
                List<Integer> ids = point3ds.stream().map(e->e.getSmID()).collect(Collectors.toList());
                res.setLineSmIds(ids);
            }
        }
        return Result.success(res);
    }

    //单条管段健康值
    @Override
    public Result lineHealth(String code) {
        // The score is the sum of six parts, each already weighted. For example, a line with no
        // CCTV flaws, no fullness data, no events and no patrol records gets 0 + 0 for structure
        // and function, 3.75 for real data, 5.0 for events and 5.0 for the social part, plus its
        // basic value.
        HsLine line = hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
        if (null==line){
            return Result.fail("没有这条管段");
        }
        //基础数据、社会环境、结构、功能、实时数据、事件影响
        double basicValue=getBasicValue(line);
        // The social-environment part is a fixed 5.0 for every line.
        double shehuiValue=5.0;
        double[] zk = getJieValue(line);
        // getJieValue returns {structural, functional}, each on a 0 to 100 scale, weighted here by
        // 0.6 and 0.2. For example, {95, 97} contributes 57 and 19.4.
        double jiegouValue=zk[0]*0.6;
        double gongnengValue=zk[1]*0.2;
        double realData=getRealValue(line);
        double xunValue=getXunValue(line);

        Double value = basicValue+shehuiValue+jiegouValue+gongnengValue+realData+xunValue;
        NameValueDTO nameValueDTO = new NameValueDTO();
        nameValueDTO.setValue(DoubleUtils.fixStringNumber(value,0));
        return Result.success(nameValueDTO);
    }

    @Override
    public Result getAllAvg() {
        // Rows with a null health value are skipped. averagingDouble returns 0.0 for an empty
        // stream, so an empty table yields 0 rather than an error.
        double health = hsHealthValueService.list().stream().filter(e->null!=e.getHealthValue()).collect(Collectors.averagingDouble(e -> e.getHealthValue()));
        NameValueDTO dto = new NameValueDTO();
        dto.setValue(DoubleUtils.fixStringNumber(health,0));
        return Result.success(dto);
    }

    @Override
    public Result<List<NameValueDTO>> getDrainWater() {
        List<NameValueDTO> res = new ArrayList<>();
        // Five fixed bands are pre-created so each one is reported even when it holds no line.
        // Because this is a HashMap, the output order follows hash order.
        Map<String, List<HsLine>> textMap = new HashMap<>();
        textMap.put("80-100分",new ArrayList<>());
        textMap.put("60-80分",new ArrayList<>());
        textMap.put("40-60分",new ArrayList<>());
        textMap.put("20-40分",new ArrayList<>());
        textMap.put("0-20分",new ArrayList<>());
        List<HsHealthValue> values = hsHealthValueService.list();
        // Every line is indexed by code. toMap throws IllegalStateException if two lines share a
        // code.
        Map<String, HsLine> codeMap = hsLineService.list().stream().collect(Collectors.toMap(e -> e.getCode(), Function.identity()));
        for (HsHealthValue a:values){
            // Bands use dataValue, not healthValue: 80 to 100 inclusive, then 60 to below 80, and
            // so on down to 0. Values above 100 or below 0 fall into no band. A health row whose
            // line code is not in codeMap is skipped.
            double v = a.getDataValue();
            if (v>=80&&v<=100){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("80-100分").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=60&&v<80){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("60-80分").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=40&&v<60){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("40-60分").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=20&&v<40){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("20-40分").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=0&&v<20){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("0-20分").add(codeMap.get(a.getLineCode()));
                }
            }
        }
        for (String a:textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);dto.setValue("0");
            // The band value is the summed length of its lines divided by 1000 with two digits. A
            // line can count twice if two health rows share its code.
            double ll = textMap.get(a).stream().filter(e->StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(ll/1000,2));
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getTexture() {
        List<NameValueDTO> res = new ArrayList<>();
        // Only lines with a non-null texture are read. Textures that are not one of the
        // LineTextureEnum names are ignored below.
        List<HsLine> lines = hsLineService.list(new LambdaQueryWrapper<HsLine>().isNotNull(HsLine::getLineTexture));

        Map<String, List<HsLine>> textMap = new HashMap<>();
        // Every enum name gets a bucket, so each texture appears in the output, with a zero sum if
        // no line uses it.
        for (LineTextureEnum value:LineTextureEnum.values()){
            textMap.put(value.getName(),new ArrayList<>());
        }
        for (HsLine a:lines){
            if (textMap.containsKey(a.getLineTexture())){
                textMap.get(a.getLineTexture()).add(a);
            }
        }
        for (String a:textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);dto.setValue("0");
            double ll = textMap.get(a).stream().filter(e->StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(ll/1000,2));
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getDs() {
        List<NameValueDTO> res = new ArrayList<>();
        List<HsLine> lines = hsLineService.list();
        Map<String, List<HsLine>> textMap = new HashMap<>();

        textMap.put("800mm以上",new ArrayList<>());
        textMap.put("600-800mm",new ArrayList<>());
        textMap.put("400-600mm",new ArrayList<>());
        textMap.put("300-400mm",new ArrayList<>());
        textMap.put("300mm以下",new ArrayList<>());

        for (HsLine a:lines){
            String ds = a.getDs();
            // A blank diameter counts as 400. "A X B" and "A × B" use the smaller side, so
            // "600X400" gives 400, and a plain value such as "500" is parsed directly. Any other
            // text makes parseInt throw.
            int dsv=400;
            if (StrUtil.isNotBlank(ds)){
                if (ds.contains("X")){
                    List<String> dss = Arrays.asList(ds.split("X"));
                    int ads = Integer.parseInt(dss.get(0));
                    int bds = Integer.parseInt(dss.get(1));
                    if (ads<=bds){
                        dsv=ads;
                    }else if (ads>bds){
                        dsv=bds;
                    }
                }else if (ds.contains("×")){
                    List<String> dss = Arrays.asList(ds.split("×"));
                    int ads = Integer.parseInt(dss.get(0));
                    int bds = Integer.parseInt(dss.get(1));
                    if (ads<=bds){
                        dsv=ads;
                    }else if (ads>bds){
                        dsv=bds;
                    }
                }else {
                    dsv=Integer.parseInt(ds);
                }
            }

            // In effect the bands are 800 and up, 600 to 799, 400 to 599, 300 to 399 and below
            // 300. Since the first test takes 800, the <=800 in the second one never matters.
            if (dsv>=800){
                textMap.get("800mm以上").add(a);
            }else if (dsv>=600&&dsv<=800){
                textMap.get("600-800mm").add(a);
            }else if (dsv>=400&&dsv<600){
                textMap.get("400-600mm").add(a);
            }else if (dsv>=300&&dsv<400){
                textMap.get("300-400mm").add(a);
            }else if (dsv<300){
                textMap.get("300mm以下").add(a);
            }
        }
        for (String a:textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);dto.setValue("0");
            double ll = textMap.get(a).stream().filter(e->StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(ll/1000,2));
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getFlaw() {
        List<NameValueDTO> res = new ArrayList<>();
        // Thin records are counted, not flaw rows. A record whose thinCode is not one of the
        // FlawThinNameEnum names is not counted anywhere.
        List<HsCctvFlawThin> thins = hsCctvFlawThinService.list();
        Map<String, List<HsCctvFlawThin>> textMap = new HashMap<>();
        for (FlawThinNameEnum value:FlawThinNameEnum.values()){
            textMap.put(value.getName(),new ArrayList<>());
        }
        for (HsCctvFlawThin a:thins){
            if (textMap.containsKey(a.getThinCode())){
                textMap.get(a.getThinCode()).add(a);
            }
        }
        for (String a:textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            // The value is the record count for each code, as a string. Codes without records show
            // "0".
            dto.setName(a);dto.setValue(textMap.get(a).size()+"");
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getEventOrder() {
        List<NameValueDTO> res = new ArrayList<>();
        List<HsEvent> events = hsEventService.list();
        // Events are grouped by type. A null type makes groupingBy throw, and types outside
        // EventTypeEnum are never reported.
        Map<Integer, List<HsEvent>> evMap = events.stream().collect(Collectors.groupingBy(e -> e.getType()));
        for (EventTypeEnum value:EventTypeEnum.values()){

            NameValueDTO dto = new NameValueDTO();
            // Each enum type is listed by its description with a count, and "0" when no event has
            // that type.
            dto.setName(value.getDesc());dto.setValue("0");
            if (evMap.containsKey(value.getType())){
                dto.setValue(evMap.get(value.getType()).size()+"");
            }
            res.add(dto);
        }
        // Sorted ascending by count and then reversed, so the largest count comes first. Reversing
        // also flips the enum order among entries with equal counts.
        res = res.stream().sorted(Comparator.comparing(e -> Integer.valueOf(e.getValue()))).collect(Collectors.toList());
        Collections.reverse(res);
        return Result.success(res);
    }

    @Override
    public Result<NameValueDTO> flawScore() {
        List<HsHealthValue> values = hsHealthValueService.list();
        double sum=0;
        for (HsHealthValue a:values){
           // The three weights add up to 0.85, and dividing by 0.85 rescales them to 100. For
           // example, structure 90, function 80 and events 100 give (54 + 16 + 5) / 0.85 ≈ 88.24.
           // All three values must be non-null to unbox.
           sum+= a.getJiegouValue()*0.6/0.85+a.getGongnengValue()*0.2/0.85+a.getXunValue()*0.05/0.85;
        }
        // The sum is divided only when rows exist, so an empty table reports 0 instead of dividing
        // by zero.
        if (CollUtil.isNotEmpty(values)){
            sum=sum/values.size();
        }
        NameValueDTO dto = new NameValueDTO();
        dto.setValue(DoubleUtils.fixStringNumber(sum,0));
        return Result.success(dto);
    }

    @Override
    public Result<NameValueDTO> drainWaterScore() {
        // Every row's dataValue is averaged with no null filter. An empty table gives 0.0.
        double xiao = hsHealthValueService.list().stream().collect(Collectors.averagingDouble(e -> e.getDataValue()));
        NameValueDTO dto = new NameValueDTO();
        dto.setValue(DoubleUtils.fixStringNumber(xiao,0));
        return Result.success(dto);
    }

    @Override
    public Result<NameValueDTO> enScore() {
        List<HsHealthValue> values = hsHealthValueService.list();
        double sum=0;
        for (HsHealthValue a:values){
            // 0.05/0.1 is 0.5, so each row adds the mean of its basic and social values. For
            // example, basic 80 and social 100 add 90.
            sum+= a.getBasicValue()*0.05/0.1+a.getShehuiValue()*0.05/0.1;
        }
        if (CollUtil.isNotEmpty(values)){
            sum=sum/values.size();
        }
        NameValueDTO dto = new NameValueDTO();
        dto.setValue(DoubleUtils.fixStringNumber(sum,0));
        return Result.success(dto);
    }

    @Override
    public Result<List<NameValueDTO>> enOtherScore() {
        List<NameValueDTO> res = new ArrayList<>();
        List<HsHealthValue> healthValues = hsHealthValueService.list();
        // Five averages are returned in fixed order: texture, age, diameter, interface and social
        // environment. Each average is 0 when there are no rows, and every row must hold all five
        // values.
        NameValueDTO dto1 = new NameValueDTO();
        dto1.setName("管材得分");dto1.setValue("0");
        double one = healthValues.stream().collect(Collectors.averagingDouble(e -> e.getLineTextureValue()));
        dto1.setValue(DoubleUtils.fixStringNumber(one,0));
        res.add(dto1);
        NameValueDTO dto2 = new NameValueDTO();
        dto2.setName("管龄得分");dto2.setValue("0");
        double two = healthValues.stream().collect(Collectors.averagingDouble(e -> e.getLineAgeValue()));
        dto2.setValue(DoubleUtils.fixStringNumber(two,0));
        res.add(dto2);
        NameValueDTO dto3 = new NameValueDTO();
        dto3.setName("管径得分");dto3.setValue("0");
        double three = healthValues.stream().collect(Collectors.averagingDouble(e -> e.getLineDsValue()));
        dto3.setValue(DoubleUtils.fixStringNumber(three,0));
        res.add(dto3);
        NameValueDTO dto4 = new NameValueDTO();
        dto4.setName("接口得分");dto4.setValue("0");
        double four = healthValues.stream().collect(Collectors.averagingDouble(e -> e.getLineJiekouValue()));
        dto4.setValue(DoubleUtils.fixStringNumber(four,0));
        res.add(dto4);

        NameValueDTO dto5 = new NameValueDTO();
        dto5.setName("社会环境");dto5.setValue("0");
        double five = healthValues.stream().collect(Collectors.averagingDouble(e -> e.getShehuiValue()));
        dto5.setValue(DoubleUtils.fixStringNumber(five,0));
        res.add(dto5);

        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> healthScore() {
        List<NameValueDTO> res = new ArrayList<>();
        Map<String, List<HsLine>> textMap = new HashMap<>();
        // Health bands run 90 to 100 inclusive, then 80 to below 90, 60 to below 80, 50 to below
        // 60 and below 50. Values above 100 fall into none of them.
        textMap.put("优秀(90-100分)",new ArrayList<>());
        textMap.put("良好(80-90分)",new ArrayList<>());
        textMap.put("一般(60-80分)",new ArrayList<>());
        textMap.put("较差(50-60分)",new ArrayList<>());
        textMap.put("差(50分以下)",new ArrayList<>());
        // Only id, code and length are selected, and only for lines with net type "WS". Health
        // rows of other lines find no codeMap entry and are skipped.
        List<HsLine> lines = hsLineService.list(new LambdaQueryWrapper<HsLine>().select(HsLine::getId,HsLine::getCode, HsLine::getLineLength)
                .eq(HsLine::getNetType,"WS"));
        List<HsHealthValue> values = hsHealthValueService.list();
        Map<String, HsLine> codeMap = lines.stream().collect(Collectors.toMap(e -> e.getCode(), Function.identity()));
        for (HsHealthValue a:values){
            // Rows with no health value are skipped before unboxing.
            if (null==a.getHealthValue()){
                continue;
            }
            double v = a.getHealthValue();
            if (v>=90&&v<=100){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("优秀(90-100分)").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=80&&v<90){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("良好(80-90分)").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=60&&v<80){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("一般(60-80分)").add(codeMap.get(a.getLineCode()));
                }
            }else if (v>=50&&v<60){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("较差(50-60分)").add(codeMap.get(a.getLineCode()));
                }
            }else if (v<50){
                if (codeMap.containsKey(a.getLineCode())){
                    textMap.get("差(50分以下)").add(codeMap.get(a.getLineCode()));
                }
            }
        }

        for (String a:textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);dto.setValue("0");
            // Each band reports its summed length divided by 1000 with two digits. The band order
            // in the result follows the HashMap.
            double ll = textMap.get(a).stream().filter(e->StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(ll/1000,2));
            res.add(dto);
        }

        return Result.success(res);
    }

    @Override
    public Result<List<LineDetailDTO>> detailByLastFull() {
        List<LineDetailDTO> lineDetailDTOS=new ArrayList<>();
        // Lines without a fullness reading are excluded before conversion.
        List<HsLine> lines =hsLineService.list().stream().filter(e->StrUtil.isNotBlank(e.getLastFull())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(lines)){
            for (HsLine b:lines){
                LineDetailDTO lineDetailDTO = new LineDetailDTO();
                BeanUtils.copyProperties(b,lineDetailDTO);
                lineDetailDTOS.add(lineDetailDTO);
            }
        }
        // Sorting compares the raw lastFull strings in descending string order. It runs before the
        // loop below, because that loop overwrites the same field with the percentage text.
        List<LineDetailDTO> collect = lineDetailDTOS.stream().sorted(Comparator.comparing(LineDetailDTO::getLastFull).reversed()).collect(Collectors.toList());
        for (LineDetailDTO e:collect){
            // Each fraction is turned into a whole-number percentage string after sorting. For
            // example, "0.8" becomes 80 before formatting.
            double z = Double.parseDouble(e.getLastFull());
            e.setLastFull(DoubleUtils.fixStringNumber(z*100,0));
        }
        return Result.success(collect);
    }

    @Override
    public Result<List<NameValueDTO>> getFull() {
        List<NameValueDTO> res = new ArrayList<>();
        Map<String, List<String>> textMap = new HashMap<>();
        textMap.put(">90%",new ArrayList<>());
        textMap.put("90%-70%",new ArrayList<>());
        textMap.put("70%-50%",new ArrayList<>());
        textMap.put("<50%",new ArrayList<>());
        List<HsLine> lines = hsLineService.list().stream().filter(e -> StrUtil.isNotBlank(e.getLastFull())).collect(Collectors.toList());
        for (HsLine a:lines){
            // Fullness fractions are turned into percentages and banded: above 90, above 70 up to
            // 90, 50 up to 70, and below 50. For example, "0.95" gives ">90%" and "0.55" gives
            // "70%-50%". Only the number of codes per band is returned.
            double z = Double.parseDouble(a.getLastFull())*100;
            if (z>90){
                textMap.get(">90%").add(a.getCode());
            }else if (z>70&&z<=90){
                textMap.get("90%-70%").add(a.getCode());
            }else if (z>=50&&z<=70){
                textMap.get("70%-50%").add(a.getCode());
            }else if (z<50){
                textMap.get("<50%").add(a.getCode());
            }
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue(b.getValue().size()+"");
            res.add(dto);
        }

        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getFullByLen() {
        List<NameValueDTO> res = new ArrayList<>();
        Map<String, List<String>> textMap = new HashMap<>();
        textMap.put(">90%",new ArrayList<>());
        textMap.put("90%-70%",new ArrayList<>());
        textMap.put("70%-50%",new ArrayList<>());
        textMap.put("<50%",new ArrayList<>());
        List<HsLine> lines = hsLineService.list().stream().filter(e -> StrUtil.isNotBlank(e.getLastFull())).collect(Collectors.toList());
        for (HsLine a:lines){
            // Same bands as getFull, but each band collects line lengths as text.
            double z = Double.parseDouble(a.getLastFull())*100;
            if (z>90){
                textMap.get(">90%").add(a.getLineLength());
            }else if (z>70&&z<=90){
                textMap.get("90%-70%").add(a.getLineLength());
            }else if (z>=50&&z<=70){
                textMap.get("70%-50%").add(a.getLineLength());
            }else if (z<50){
                textMap.get("<50%").add(a.getLineLength());
            }
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue("0");
            double sum=0.0;
            // Each length must be numeric, because a blank or null length makes parseDouble throw.
            // Unlike the length charts above, this total is not divided by 1000.
            for (String s:b.getValue()){
                sum+=Double.parseDouble(s);
            }
            dto.setValue(DoubleUtils.fixStringNumber(sum,2)+"");
            res.add(dto);
        }

        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getOverFull() {
        List<NameValueDTO> res = new ArrayList<>();
        Map<String, List<String>> textMap = new HashMap<>();
        // Keeps lines whose fullness fraction is above 0.8, which is 80 percent.
        List<HsLine> lines = hsLineService.list().stream().filter(e -> StrUtil.isNotBlank(e.getLastFull()) && Double.parseDouble(e.getLastFull()) > 0.8).collect(Collectors.toList());
        for (HsLine a:lines){
            // Lines are grouped by road name. HashMap accepts a null key, so lines without a road
            // name form one group whose name is null.
            if (!textMap.containsKey(a.getRoadName())){
                textMap.put(a.getRoadName(),new ArrayList<>());
            }
            textMap.get(a.getRoadName()).add(a.getCode());
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue(b.getValue().size()+"");
            res.add(dto);
        }
        // Roads are ordered by the number of over-full lines, largest first.
        List<NameValueDTO> collect = res.stream().sorted(Comparator.comparing((NameValueDTO e) -> Integer.valueOf(e.getValue())).reversed()).collect(Collectors.toList());
        return Result.success(collect);
    }

    @Override
    public Result<Map<String, List<String>>> getFullMap() {
        Map<String, List<String>> map=new HashMap<>();
        // Same bands and thresholds as getFull, but each band keeps its line codes instead of a
        // count.
        List<HsLine> lines = hsLineService.list().stream().filter(e -> StrUtil.isNotBlank(e.getLastFull())).collect(Collectors.toList());
        map.put(">90%",new ArrayList<>());
        map.put("90%-70%",new ArrayList<>());
        map.put("70%-50%",new ArrayList<>());
        map.put("<50%",new ArrayList<>());
        for (HsLine line : lines) {
            double z = Double.parseDouble(line.getLastFull()) * 100;
            if (z > 90) {
                map.get(">90%").add(line.getCode());
            } else if (z > 70 && z <= 90) {
                map.get("90%-70%").add(line.getCode());
            } else if (z >= 50 && z <= 70) {
                map.get("70%-50%").add(line.getCode());
            } else if (z < 50) {
                map.get("<50%").add(line.getCode());
            }
        }
        return Result.success(map);
    }

    @Override
    public Result<List<LineDetailDTO>> detailBySedimentation() {
        // Sedimentation values are strings from calculateSedimentation, sorted descending as
        // strings before being rewritten as percentages.
        List<LineDetailDTO> lineDetailDTOS=calculateSedimentation();
        List<LineDetailDTO> collect = lineDetailDTOS.stream().sorted(Comparator.comparing(LineDetailDTO::getSedimentation).reversed()).collect(Collectors.toList());
        for (LineDetailDTO e:collect){
            // The stored fraction is turned into a whole-number percentage. For example, "0.26"
            // becomes about 26 before formatting.
            double z = Double.parseDouble(e.getSedimentation());
            e.setSedimentation(DoubleUtils.fixStringNumber(z*100,0));
        }
        return Result.success(collect);
    }

    @Override
    public Result<List<NameValueDTO>> getSedimentation() {
        List<NameValueDTO> res = new ArrayList<>();
        List<LineDetailDTO> lineDetailDTOS=calculateSedimentation();
        Map<String, List<String>> textMap = new HashMap<>();
        textMap.put(">90%",new ArrayList<>());
        textMap.put("90%-70%",new ArrayList<>());
        textMap.put("70%-50%",new ArrayList<>());
        textMap.put("<50%",new ArrayList<>());

        for (LineDetailDTO a:lineDetailDTOS){
            // Bands match the fullness bands: above 90, above 70 up to 90, 50 up to 70, below 50.
            // Because calculateSedimentation caps at 1.0, ">90%" holds values above 0.9 up to 1.0.
            double z = Double.parseDouble(a.getSedimentation())*100;
            if (z>90){
                textMap.get(">90%").add(a.getCode());
            }else if (z>70&&z<=90){
                textMap.get("90%-70%").add(a.getCode());
            }else if (z>=50&&z<=70){
                textMap.get("70%-50%").add(a.getCode());
            }else if (z<50){
                textMap.get("<50%").add(a.getCode());
            }
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue(b.getValue().size()+"");
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getSedimentationByLen() {
        List<NameValueDTO> res = new ArrayList<>();
        List<LineDetailDTO> lineDetailDTOS=calculateSedimentation();
        Map<String, List<String>> textMap = new HashMap<>();
        textMap.put(">90%",new ArrayList<>());
        textMap.put("90%-70%",new ArrayList<>());
        textMap.put("70%-50%",new ArrayList<>());
        textMap.put("<50%",new ArrayList<>());

        for (LineDetailDTO a:lineDetailDTOS){
            // Same banding as getSedimentation, but each band keeps line lengths. These lengths
            // must parse as numbers, which calculateSedimentation has already required.
            double z = Double.parseDouble(a.getSedimentation())*100;
            if (z>90){
                textMap.get(">90%").add(a.getLineLength());
            }else if (z>70&&z<=90){
                textMap.get("90%-70%").add(a.getLineLength());
            }else if (z>=50&&z<=70){
                textMap.get("70%-50%").add(a.getLineLength());
            }else if (z<50){
                textMap.get("<50%").add(a.getLineLength());
            }
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue("0");
            double sum=0.0;
            for (String s:b.getValue()){
                sum+=Double.parseDouble(s);
            }
            dto.setValue(DoubleUtils.fixStringNumber(sum,2)+"");
            res.add(dto);
        }

        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> getOverSedimentation() {
        List<NameValueDTO> res = new ArrayList<>();
        List<LineDetailDTO> lineDetailDTOS=calculateSedimentation();
        // Keeps lines whose sedimentation is above 80 percent. They are then grouped by road name,
        // null included, and ordered by count, largest first.
        List<LineDetailDTO> collect1 = lineDetailDTOS.stream().filter(e -> Double.parseDouble(e.getSedimentation()) * 100 > 80).collect(Collectors.toList());
        HashMap<String, List<String>> textMap = new HashMap<>();
        for (LineDetailDTO a:collect1){
            if (!textMap.containsKey(a.getRoadName())){
                textMap.put(a.getRoadName(),new ArrayList<>());
            }
            textMap.get(a.getRoadName()).add(a.getCode());
        }
        for (Map.Entry<String,List<String>> b:textMap.entrySet()){
            NameValueDTO dto = new NameValueDTO();
            dto.setName(b.getKey());dto.setValue(b.getValue().size()+"");
            res.add(dto);
        }
        List<NameValueDTO> collect = res.stream().sorted(Comparator.comparing((NameValueDTO e) -> Integer.valueOf(e.getValue())).reversed()).collect(Collectors.toList());
        return Result.success(collect);
    }

    @Override
    public Result<Map<String, List<String>>> getSedimentationMap() {
        Map<String, List<String>> map=new HashMap<>();
        // Same four bands as getSedimentation, returned as lists of line codes.
        List<LineDetailDTO> lineDetailDTOS=calculateSedimentation();
        map.put(">90%",new ArrayList<>());
        map.put("90%-70%",new ArrayList<>());
        map.put("70%-50%",new ArrayList<>());
        map.put("<50%",new ArrayList<>());

        for (LineDetailDTO a:lineDetailDTOS){
            double z = Double.parseDouble(a.getSedimentation())*100;
            if (z>90){
                map.get(">90%").add(a.getCode());
            }else if (z>70&&z<=90){
                map.get("90%-70%").add(a.getCode());
            }else if (z>=50&&z<=70){
                map.get("70%-50%").add(a.getCode());
            }else if (z<50){
                map.get("<50%").add(a.getCode());
            }
        }
        return Result.success(map);
    }

    public List<LineDetailDTO> calculateSedimentation(){
        List<LineDetailDTO> lineDetailDTOS=new ArrayList<>();
        // Only lines with a speed reading are used. Each of them must also have numeric start
        // depth, end depth and length, or parseDouble throws.
        List<HsLine> lines =hsLineService.list().stream().filter(e->StrUtil.isNotBlank(e.getLastSpeed())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(lines)){
            for (HsLine b:lines){
                LineDetailDTO lineDetailDTO = new LineDetailDTO();
                BeanUtils.copyProperties(b,lineDetailDTO);
                double startDeep = Double.parseDouble(b.getStartDeep());
                double endDeep = Double.parseDouble(b.getEndDeep());
                double lineLength = Double.parseDouble(b.getLineLength());
                double lastSpeed = Double.parseDouble(b.getLastSpeed());
                // slope is the pipe angle in degrees. For example, start 2.0, end 2.5 and length
                // 50 give atan(0.01), which is about 0.573°.
                double slope = Math.atan(-(startDeep-endDeep) / lineLength) * 180/Math.PI;
                //k/c=流速/（（传输坡度/90）*常数（m/s^2）* 管段长度（m））
                double sedimentation = Math.abs(lastSpeed)/(Math.abs(slope)/90*9.8*lineLength);
                // The ratio is capped at 1.0. Continuing the example, a speed of 0.8 gives 0.8 /
                // (0.573 / 90 × 9.8 × 50) ≈ 0.256, which stays below the cap. With equal depths
                // the slope is 0, the ratio is infinite and the cap makes it 1.0.
                if (sedimentation>1.0){
                    sedimentation=1.0;
                }
                lineDetailDTO.setSedimentation(DoubleUtils.fixStringNumber(sedimentation,2));
                lineDetailDTOS.add(lineDetailDTO);
            }
        }
        return lineDetailDTOS;
    }





    //事件影响得分=这条管段的事件按等级扣分+所属巡视记录按类型加分，权重0.05
    private double getXunValue(HsLine line) {
        // The event score starts at 100. Each linked event of level 0 takes 1.5 and each of level
        // 1 takes 2. Other or null levels change nothing.
        double a=100;
        // Targets of type 0 whose code is this line's code are linked events.
        List<HsEventTarget> targets = hsEventTargetService.list(new LambdaQueryWrapper<HsEventTarget>().eq(HsEventTarget::getTargetType,0)
        .eq(HsEventTarget::getTargetCode,line.getCode()));
        if (CollUtil.isNotEmpty(targets)){
            List<Integer> eids = targets.stream().map(e -> e.getEventId()).collect(Collectors.toList());
            List<HsEvent> events = (List<HsEvent>) hsEventService.listByIds(eids);
            for (HsEvent b:events){
                if (null!=b.getLevel()){
                    if (b.getLevel()==0){
                        a-=1.5;
                    }else if (b.getLevel()==1){
                        a-=2;
                    }
                }
            }
        }
        // The road link is read with getOne, so the line should have at most one road link.
        // Without one, no patrol records are added.
        HsRoadALine roadALine = hsRoadALineService.getOne(new LambdaQueryWrapper<HsRoadALine>().eq(HsRoadALine::getLineCode, line.getCode()));
        if (null!=roadALine){
            Integer rid = roadALine.getRoadId();
            // Records are matched on the line's road. Types 0, 1 and 3 add 2, 1.5 and 1; any
            // other type adds nothing.
            List<HsTaskExecuteRecord> records = hsTaskExecuteRecordService.list(new LambdaQueryWrapper<HsTaskExecuteRecord>().eq(HsTaskExecuteRecord::getTargetId, rid));
            if (CollUtil.isNotEmpty(records)){
                for (HsTaskExecuteRecord c:records){
                    if (null!=c.getType()){
                        if (c.getType()==0){
                            a+=2;
                        }else if (c.getType()==1){
                            a+=1.5;
                        }else if (c.getType()==3){
                            a+=1;
                        }
                    }
                }
            }
        }
        // The total is clamped to 0 to 100 and then weighted by 0.05. For example, two level-1
        // events and one type-0 record give 100 − 4 + 2 = 98, so 4.9.
        if (a<0){
            a=0;
        }else if (a>100){
            a=100;
        }
        return a*0.05;
    }
    //实时数据：满度低于阈值为100分，超出阈值10%以内为85分，10%-30%为75分，30%-60%为60分，60%以上为50分，无数据为75分
    //实时数据权重0.05
    private double getRealValue(HsLine line) {
        // A line missing either its threshold or its last fullness keeps 75, which gives 3.75.
        double realD=75;
        String fullThre = line.getFullThresholdValue();
        String realFull = line.getLastFull();
        if (StrUtil.isNotBlank(realFull)&&StrUtil.isNotBlank(fullThre)){
            double full = Double.parseDouble(fullThre);
            double real = Double.parseDouble(realFull);
            if (real<full){
                realD=100;
            }else {
                // rate is the relative excess over the threshold. For example, threshold 0.8 and
                // reading 0.9 give 0.125, which is 75 points and 3.75 after weighting. A reading
                // exactly at the threshold gives rate 0 and 85.
                double rate = (real-full)/full;
                if (rate<0.1){
                    realD=85;
                }else if (rate>=0.1&&rate<0.3){
                    realD=75;
                }else if (rate>=0.3&&rate<0.6){
                    realD=60;
                }else if (rate>=0.6){
                    realD=50;
                }
            }
        }
        return realD*0.05;
    }
    //结构和功能缺陷先列出来，然后根据缺陷等级匹配分值
    private double[] getJieValue(HsLine line) {
        // Index 0 collects structural deductions and index 1 functional ones. A line with no flaws
        // returns {0.0, 0.0}, not full scores.
        double[] zk={0.0,0.0};
        List<HsCctvFlaw> flaws = hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>().eq(HsCctvFlaw::getLineCode, line.getCode()));
        if (CollUtil.isNotEmpty(flaws)){
            List<Integer> fids = flaws.stream().map(e -> e.getId()).collect(Collectors.toList());
            // All thin records of the line's flaws are fetched in one IN query.
            List<HsCctvFlawThin> thins = hsCctvFlawThinService.list(new LambdaQueryWrapper<HsCctvFlawThin>().in(HsCctvFlawThin::getFlawId, fids));
            double a=100.0;
            double b=100.0;
            // Each thin record must have a non-null thinCode, because equals is called on it. Null
            // levels and levels outside the listed ones deduct nothing.
            for (HsCctvFlawThin c:thins){
                    if (c.getThinCode().equals(FlawThinNameEnum.PL.getName())||c.getThinCode().equals(FlawThinNameEnum.QF.getName())||
                    c.getThinCode().equals(FlawThinNameEnum.CK.getName())||c.getThinCode().equals(FlawThinNameEnum.SL.getName())){
                        if (null!=c.getThinLevel()){
                            if (c.getThinLevel()==1){
                                a-=0.5;
                            }else if (c.getThinLevel()==2){
                                a-=2;
                            }else if (c.getThinLevel()==3){
                                a-=5;
                            }else if (c.getThinLevel()==4){
                                a-=10;
                            }
                        }
                    }
                if (c.getThinCode().equals(FlawThinNameEnum.BX.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            a-=1;
                        }else if (c.getThinLevel()==2){
                            a-=2;
                        }else if (c.getThinLevel()==3){
                            a-=5;
                        }else if (c.getThinLevel()==4){
                            a-=10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.TJ.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            a-=1;
                        }else if (c.getThinLevel()==2){
                            a-=3;
                        }else if (c.getThinLevel()==3){
                            a-=5;
                        }else if (c.getThinLevel()==4){
                            a-=10;
                        }
                    }
                }
                // For these three codes only levels 1 to 3 deduct, and for TL below only levels 1
                // and 2.
                if (c.getThinCode().equals(FlawThinNameEnum.AJ.getName())||c.getThinCode().equals(FlawThinNameEnum.CR.getName())||
                        c.getThinCode().equals(FlawThinNameEnum.FS.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            a-=0.5;
                        }else if (c.getThinLevel()==2){
                            a-=2;
                        }else if (c.getThinLevel()==3){
                            a-=5;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.TL.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            a-=1;
                        }else if (c.getThinLevel()==2){
                            a-=3;
                        }
                    }
                }
                // From here on, deductions lower the functional score b instead of the structural
                // score a.
                if (c.getThinCode().equals(FlawThinNameEnum.JG.getName())||c.getThinCode().equals(FlawThinNameEnum.CJ.getName())||
                        c.getThinCode().equals(FlawThinNameEnum.SG.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            b-=0.5;
                        }else if (c.getThinLevel()==2){
                            b-=2;
                        }else if (c.getThinLevel()==3){
                            b-=5;
                        }else if (c.getThinLevel()==4){
                            b-=10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.ZW.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            b-=0.1;
                        }else if (c.getThinLevel()==2){
                            b-=2;
                        }else if (c.getThinLevel()==3){
                            b-=5;
                        }else if (c.getThinLevel()==4){
                            b-=10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.CQ.getName())){
                    if (null!=c.getThinLevel()){
                        if (c.getThinLevel()==1){
                            b-=1;
                        }else if (c.getThinLevel()==2){
                            b-=3;
                        }else if (c.getThinLevel()==3){
                            b-=5;
                        }else if (c.getThinLevel()==4){
                            b-=10;
                        }
                    }
                }
            }
            // Only a floor at 0 is needed, since scores only go down from 100. For example, one
            // level-3 PL and one level-2 CQ leave {95, 97}.
            if (a<0){
                a=0;
            }
            if (b<0){
                b=0;
            }
            zk[0]=a;zk[1]=b;
        }
        return zk;
    }
    //管径得分：大于等于800为100，600-800为85，400-600为75，300-400为60，300下为50（0.175）
    //管材得分：钢塑 100，PE，HDPE，PVC为85，钢，铸铁75，水泥，砖砌，铜为60，其他为50（0.306）
    //管龄得分：5年以下为100，5-10年为85，10-20年为75，20-30年为60，30以上为50（0.283）
    //基础值=（管径得分*0.175+管材得分*0.306+管龄得分*0.283+接口固定分）*0.05
    private double getBasicValue(HsLine line) {
        double basicValue=0;
        double basicDs=0;
        // The diameter score starts at 100 and is recomputed only when ds is non-blank. So a blank
        // diameter scores 100 here, while getDs files it under 400 mm.
        int score=100;
        int ds=400;
        if (StrUtil.isNotBlank(line.getDs())){
            // Diameter parsing matches getDs: the smaller side of "A X B" or "A × B", otherwise
            // the whole value. Non-numeric text makes parseInt throw.
            if (line.getDs().contains("X")){
                List<String> dss = Arrays.asList(line.getDs().split("X"));
                int ads = Integer.parseInt(dss.get(0));
                int bds = Integer.parseInt(dss.get(1));
                if (ads<=bds){
                    ds=ads;
                }else if (ads>bds){
                    ds=bds;
                }
            }else if (line.getDs().contains("×")){
                List<String> dss = Arrays.asList(line.getDs().split("×"));
                int ads = Integer.parseInt(dss.get(0));
                int bds = Integer.parseInt(dss.get(1));
                if (ads<=bds){
                    ds=ads;
                }else if (ads>bds){
                    ds=bds;
                }
            }else {
                ds=Integer.parseInt(line.getDs());
            }
            if (ds>=800){
                score=100;
            }else if (ds<800&&ds>=600){
                score=85;
            }else if (ds<600&&ds>=400){
                score=75;
            }else if (ds<400&&ds>=300){
                score=60;
            }else if (ds<300){
                score=50;
            }
        }
        // For example, "300X500" gives 300, a score of 60 and a contribution of 10.5.
        basicDs=score*0.175;
        double basicTexture=0;
        // A blank texture keeps 85, while a non-blank texture not named in the four groups gets
        // 50. For example, PE gives 85 × 0.306 = 26.01.
        int textureScore=85;
        if (StrUtil.isNotBlank(line.getLineTexture())){
            String texture=line.getLineTexture();
            if (texture.equals(LineTextureEnum.GANG_SU.getName())){
                textureScore=100;
            }else if (texture.equals(LineTextureEnum.PE.getName())||texture.equals(LineTextureEnum.HDPE.getName())||texture.equals(LineTextureEnum.PVC.getName())){
                textureScore=85;
            }else if (texture.equals(LineTextureEnum.GANG.getName())||texture.equals(LineTextureEnum.ZHU_TIE.getName())){
                textureScore=75;
            }else if (texture.equals(LineTextureEnum.SHUI_NI.getName())||texture.equals(LineTextureEnum.ZHUAN_HUN.getName())||texture.equals(LineTextureEnum.TONG.getName())){
                textureScore=60;
            }else {
                textureScore=50;
            }
        }
        basicTexture=textureScore*0.306;

        double basicAge=0;
        // A null age keeps 75. For example, age 12 falls in 10 to 19, giving 75 × 0.283 = 21.225.
        int ageScore=75;
        if (null!=line.getLineAge()){
            Integer age=line.getLineAge();
            if (age<5){
                ageScore=100;
            }else if (age>=5&&age<10){
                ageScore=85;
            }else if (age>=10&&age<20){
                ageScore=75;
            }else if (age>=20&&age<30){
                ageScore=60;
            }else if (age>=30){
                ageScore=50;
            }
        }
        basicAge=ageScore*0.283;
        double basicJiekou=23.599999999999998;
        // The three weighted scores and the constant are added and the sum is scaled by 0.05,
        // giving this line's basic part of lineHealth.
        basicValue=(basicDs+basicTexture+basicAge+basicJiekou)*0.05;

        return basicValue;
    }

}
