/*
 * Reads and writes alarm thresholds and on/off flags on points and lines, links contact users to a
 * point or line, and lists those users with organization names. Contacts live in HsEntityAUser
 * rows keyed by entity code plus an entity type, where type 1 is written and read by the manhole
 * methods and type 2 by the line methods. Manhole thresholds come paged straight from a mapper
 * query, while line thresholds are assembled in memory from both station tables, merged by line
 * code, filtered and then paged by hand.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.hs.basic.api.dto.request.ConcatUserDTO;
import com.valdanix.hs.basic.api.dto.response.LineThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleThresholdDTO;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.HsEntityAUser;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.dao.mapper.HsRoadALineMapper;
import com.valdanix.hs.basic.dao.mapper.HsWaterLevelStationMapper;
import com.valdanix.hs.basic.service.AlarmService;
import com.valdanix.hs.basic.service.HsEntityAUserService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsRoadALineService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.basic.service.helper.BusinessHelper;
import com.valdanix.hs.basic.service.sys.HsSysUserService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.PageHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class AlarmServiceImpl implements AlarmService {

    @Resource
    private HsWaterLevelStationMapper hsWaterLevelStationMapper;

    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;

    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;

    @Resource
    private HsPointService hsPointService;

    @Resource
    private HsLineService hsLineService;

    @Resource
    private HsEntityAUserService hsEntityAUserService;

    @Resource
    private HsSysUserService hsSysUserService;

    @Resource
    private BusinessHelper businessHelper;

    @Resource
    private HsRoadALineService hsRoadALineService;

    @Resource
    private HsRoadALineMapper hsRoadALineMapper;


    /**
     * Paging, filtering and the DTO shape are all decided by the mapper query; this method only
     * wraps the page it returns.
     */
    @Override
    public Result manHoleThreshold(Page page, String code, String name, Integer status) {

        IPage<ManHoleThresholdDTO> page1 = hsWaterLevelStationMapper.manHoleThreshold(page,code,name,status);

        return Result.success(page1);
    }

    /**
     * Looks up the point by code and overwrites its level threshold, full alert value and alarm
     * flag from the arguments in one save, returning the saved entity.
     */
    @Override
    public Result manHoleThresholdSet(String code, String level, String fullAlert, Integer status) {

        //保存阈值
        HsPoint point = hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, code));
        point.setLevelThresholdValue(level);
        point.setFullAlertValue(fullAlert);
        point.setIsOpenAlarm(status);
        hsPointService.saveOrUpdate(point);
        return Result.success(point);
    }

    /**
     * Replaces rather than adds: every type-1 link for the entity code is deleted first, then one
     * row per user id is inserted, so a null or empty id list clears all contacts. Duplicate ids
     * in the list produce duplicate rows.
     */
    @Override
    public Result manHoleAPeople(ConcatUserDTO dto) {
        hsEntityAUserService.remove(new LambdaQueryWrapper<HsEntityAUser>().eq(HsEntityAUser::getEntityCode, dto.getEntityCode()).eq(HsEntityAUser::getEntityType, 1));
        List<HsEntityAUser> concats = new ArrayList<>();
        List<Integer> uids = dto.getUserIds();
        if(CollUtil.isNotEmpty(uids)) {
            for (Integer uid : uids) {
                HsEntityAUser concat = new HsEntityAUser();
                concat.setEntityCode(dto.getEntityCode());
                concat.setUserId(uid);
                concat.setEntityType(1);
                concats.add(concat);
            }
            hsEntityAUserService.saveOrUpdateBatch(concats);
        }
        return Result.success("保存成功");

    }

    /**
     * Same replace-all step as manHoleAPeople, but for entity type 2, the type getLineConcatUsers
     * reads.
     */
    @Override
    public Result lineAPeople(ConcatUserDTO dto) {
        hsEntityAUserService.remove(new LambdaQueryWrapper<HsEntityAUser>().eq(HsEntityAUser::getEntityCode, dto.getEntityCode()).eq(HsEntityAUser::getEntityType, 2));
        List<HsEntityAUser> concats = new ArrayList<>();
        List<Integer> uids = dto.getUserIds();
        if(CollUtil.isNotEmpty(uids)) {
            for (Integer uid : uids) {
                HsEntityAUser concat = new HsEntityAUser();
                concat.setEntityCode(dto.getEntityCode());
                concat.setUserId(uid);
                concat.setEntityType(2);
                concats.add(concat);
            }
            hsEntityAUserService.saveOrUpdateBatch(concats);
        }
        return Result.success("保存成功");
    }

    /**
     * Line counterpart of manHoleThresholdSet: finds the line by code and saves its full
     * threshold, flow threshold and alarm flag in one update.
     */
    @Override
    public Result lineThresholdSet(String code, String full, String flow, Integer status) {
        HsLine line = hsLineService.getOne(new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, code));
        line.setFullThresholdValue(full);
        line.setFlowThresholdValue(flow);
        line.setIsOpenAlarm(status);
        hsLineService.saveOrUpdate(line);
        return Result.success(line);
    }

    /**
     * Builds entries from two sources, then merges them, so a line tied to both a level station
     * and a flow station appears once carrying both device names.
     */
    @Override
    public Result<IPage<LineThresholdDTO>> lineThreshold(Page page, String name, Integer status, String code) {

        List<LineThresholdDTO> dtos = new ArrayList<>();

        // Level stations hang off a point, so a line is matched when its end point equals the
        // station's point code.
        List<HsWaterLevelStation> stations = hsWaterLevelStationService.list(new LambdaQueryWrapper<HsWaterLevelStation>().isNotNull(HsWaterLevelStation::getBelongPointCode));
        if (CollUtil.isNotEmpty(stations)) {

            // toMap throws IllegalStateException if two level stations share one point code.
            Map<String, HsWaterLevelStation> lemap = stations.stream().collect(Collectors.toMap(e -> e.getBelongPointCode(), Function.identity()));
            List<String> pointCodes = stations.stream().map(e -> e.getBelongPointCode()).collect(Collectors.toList());

            List<HsLine> fullLines = hsLineService.list(new LambdaQueryWrapper<HsLine>().in(HsLine::getEndPoint, pointCodes));
            Map<String, List<HsLine>> endMap = fullLines.stream().collect(Collectors.groupingBy(e -> e.getEndPoint()));

            for (String s : endMap.keySet()) {

                LineThresholdDTO dto = new LineThresholdDTO();

                // When several lines end at the same point only the first returned row is used, so
                // each such point yields exactly one line entry.
                HsLine line = endMap.get(s).get(0);

               dto.setLineId(line.getId());
                dto.setLineCode(line.getCode());
                dto.setIsOpenAlarm(line.getIsOpenAlarm());
                dto.setFlow(line.getFlowThresholdValue());
                dto.setFull(line.getFullThresholdValue());

                HsWaterLevelStation station = lemap.get(s);
                dto.setDeviceNames(station.getName());
                dto.setRoadName(line.getRoadName());
                dtos.add(dto);
            }
        }


        // Flow stations name their line directly, so lines are matched by code; toMap again
        // requires one station per line code.
        List<HsWaterFlowStation> flowStations = hsWaterFlowStationService.list(new LambdaQueryWrapper<HsWaterFlowStation>().isNotNull(HsWaterFlowStation::getBelongLineCode));
        if (CollUtil.isNotEmpty(flowStations)) {
            Map<String, HsWaterFlowStation> fmap = flowStations.stream().collect(Collectors.toMap(e ->e.getBelongLineCode(), Function.identity()));
            List<String> lineCodes = flowStations.stream().map(e -> e.getBelongLineCode()).collect(Collectors.toList());

            List<HsLine> flowLines = hsLineService.list(new LambdaQueryWrapper<HsLine>().in(HsLine::getCode, lineCodes));
            for (HsLine line : flowLines) {

                LineThresholdDTO dto = new LineThresholdDTO();
                dto.setLineId(line.getId());
                dto.setLineCode(line.getCode());
                dto.setIsOpenAlarm(line.getIsOpenAlarm());
                dto.setFlow(line.getFlowThresholdValue());
                dto.setFull(line.getFullThresholdValue());
                HsWaterFlowStation station = fmap.get(line.getCode());
                dto.setDeviceNames(station.getName());
                dto.setRoadName(line.getRoadName());
                dtos.add(dto);
            }

        }

        List<LineThresholdDTO> res = new ArrayList<>();
        if (CollUtil.isNotEmpty(dtos)) {
            // Merging by line code: if line L1 got one entry from level station P and one from
            // flow station F, they collapse into the first entry with deviceNames "P,F", and that
            // first DTO is modified in place. Group order comes from a HashMap, so list order is
            // not stable before paging.
            Map<String, List<LineThresholdDTO>> dmap = dtos.stream().collect(Collectors.groupingBy(e -> e.getLineCode()));
            for (String s : dmap.keySet()) {
                List<LineThresholdDTO> shos = dmap.get(s);
                if (shos.size() > 1) {
                    LineThresholdDTO dto = shos.get(0);

                    String deviceNames = shos.stream().map(e -> e.getDeviceNames()).collect(Collectors.joining(","));
                    dto.setDeviceNames(deviceNames);
                    res.add(dto);
                } else {
                    res.add(shos.get(0));
                }
            }
        }

        // Filters run after merging, so name matches a substring of the joined names; e.g. name
        // "F" keeps the entry "P,F".
        if (StrUtil.isNotBlank(name)) {
            res = res.stream().filter(e -> e.getDeviceNames().contains(name)).collect(Collectors.toList());
        }
        if (StrUtil.isNotBlank(code)) {
            res = res.stream().filter(e -> e.getLineCode().contains(code)).collect(Collectors.toList());
        }
        // Any non-null status other than 1 keeps only lines whose flag is 0.
        if (null != status) {
            if (status == 1) {
                res = res.stream().filter(e -> e.getIsOpenAlarm() == 1).collect(Collectors.toList());
            } else {
                res = res.stream().filter(e -> e.getIsOpenAlarm() == 0).collect(Collectors.toList());
            }
        }

        // Paging is done in memory: total is the filtered count and PageHelper slices the current
        // page out of res.
        IPage<LineThresholdDTO> page1 = new Page<>();
        page1.setCurrent(page.getCurrent());
        page1.setSize(page.getSize());
        page1.setTotal(res.size());
        List<LineThresholdDTO> dtos1 = PageHelper.getPageList(res, page.getCurrent(), page.getSize());
        page1.setRecords(dtos1);

        // pages is the ceiling of total over size: 23 results at size 10 leave a remainder of 3,
        // giving 2 + 1 = 3 pages, while 20 results give exactly 2.
        int yu = (int) (res.size() % page.getSize());
        if (yu > 0) {
            page1.setPages(res.size() / page.getSize() + 1);
        } else {
            page1.setPages(res.size() / page.getSize());
        }


        return Result.success(page1);

    }

    /**
     * Resolves type-1 contact links for the code to user rows, copies matching properties into
     * DTOs, adds organization names, and sorts by orderIndex ascending; a code with no links gives
     * an empty list.
     */
    @Override
    public Result<List<SysUserDTO>> getManHoleConcatUsers(String code) {

        List<SysUserDTO> dtos = new ArrayList<>();
        List<HsEntityAUser> users = hsEntityAUserService.list(new LambdaQueryWrapper<HsEntityAUser>().eq(HsEntityAUser::getEntityCode, code).eq(HsEntityAUser::getEntityType, 1));
        if (CollUtil.isNotEmpty(users)) {
            List<Integer> ads = users.stream().map(e -> e.getUserId()).collect(Collectors.toList());

            // listByIds returns only users whose rows exist, so links to deleted users drop out of
            // the result.
            List<HsSysUser> users1 = (List<HsSysUser>) hsSysUserService.listByIds(ads);

            //组织
            Map<Integer, String> orgMap = businessHelper.getOrganization();

            for (HsSysUser user : users1) {
                SysUserDTO dto = new SysUserDTO();
                BeanUtils.copyProperties(user, dto);

                // Users with no organization id, or one missing from the map, are left without a
                // name set here instead of failing.
                if (null != user.getOrganizationId() && orgMap.containsKey(user.getOrganizationId())) {
                    dto.setOrganizationName(orgMap.get(user.getOrganizationId()));
                }
                dtos.add(dto);
            }
        }

        if (CollUtil.isNotEmpty(dtos)) {
            dtos = dtos.stream().sorted(Comparator.comparing(e -> e.getOrderIndex())).collect(Collectors.toList());
        }

        return Result.success(dtos);
    }

    /**
     * Line version of getManHoleConcatUsers, reading links of entity type 2.
     */
    @Override
    public Result<List<SysUserDTO>> getLineConcatUsers(String code) {

        List<SysUserDTO> dtos = new ArrayList<>();
        List<HsEntityAUser> users = hsEntityAUserService.list(new LambdaQueryWrapper<HsEntityAUser>().eq(HsEntityAUser::getEntityCode, code).eq(HsEntityAUser::getEntityType, 2));
        if (CollUtil.isNotEmpty(users)) {
            List<Integer> ads = users.stream().map(e -> e.getUserId()).collect(Collectors.toList());

            List<HsSysUser> users1 = (List<HsSysUser>) hsSysUserService.listByIds(ads);

            //组织
            Map<Integer, String> orgMap = businessHelper.getOrganization();

            for (HsSysUser user : users1) {
                SysUserDTO dto = new SysUserDTO();
                BeanUtils.copyProperties(user, dto);

                if (null != user.getOrganizationId() && orgMap.containsKey(user.getOrganizationId())) {
                    dto.setOrganizationName(orgMap.get(user.getOrganizationId()));
                }
                dtos.add(dto);
            }
        }
        if (CollUtil.isNotEmpty(dtos)) {
            dtos = dtos.stream().sorted(Comparator.comparing(e -> e.getOrderIndex())).collect(Collectors.toList());
        }

        return Result.success(dtos);
    }
}
