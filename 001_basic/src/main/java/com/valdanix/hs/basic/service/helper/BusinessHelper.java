/*
 * Reads whole tables through the injected services and reshapes them into lookup maps and
 * name/value lists for other services, such as the organization map AlarmServiceImpl uses to label
 * users. The id-to-name methods each load every row of one table and key it by id. The device-name
 * methods read both station tables. The two code-list methods build a query from optional filters,
 * run it once, and split the rows into road-grouped parents followed by road-less entries. Nothing
 * is cached between calls, so each call queries again.
 */
package com.valdanix.hs.basic.service.helper;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.enums.AppendantPointEnum;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.service.HsDistrictService;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsRoadService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.basic.service.sys.HsSysOrganizationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BusinessHelper {

    @Resource
    private HsDistrictService hsDistrictService;

    @Resource
    private HsRoadService hsRoadService;

    @Resource
    private HsSysOrganizationService hsSysOrganizationService;

    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;

    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;

    @Resource
    private HsPointService hsPointService;

    @Resource
    private HsLineService hsLineService;

    /**
     * Loads every district row; Collectors.toMap throws IllegalStateException if two rows share an
     * id and NullPointerException if a name is null, and the same holds for the four map methods
     * below.
     */
    public Map<Integer, String> getDistrictMap() {
        Map<Integer, String> districtMap = hsDistrictService.list().stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getDistrictName()));
        return districtMap;
    }

    public Map<Integer, String> getRoads() {
        Map<Integer, String> roadMap = hsRoadService.list().stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getRoadName()));
        return roadMap;
    }

    public Map<Integer, String> getOrganization() {
        Map<Integer, String> organizationMap = hsSysOrganizationService.list().stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getName()));
        return organizationMap;
    }

    public Map<Integer, String> getWaterLevelStations(){
        Map<Integer, String> map = hsWaterLevelStationService.list().stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getName()));
        return map;
    }

    public Map<Integer, String> getWaterFlowStations(){
        Map<Integer, String> map = hsWaterFlowStationService.list().stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getName()));
        return map;
    }

    /**
     * Union of the names of both station kinds: the HashSet drops a name that appears in both
     * tables or twice in one, so stations named alike yield one entry, and list order follows hash
     * order rather than table order. Each entry carries only a name, with null as the first
     * constructor argument.
     */
    public List<NameValueDTO> getDeviceNames(){
        List<String> levelNames = hsWaterLevelStationService.list().stream().map(e -> e.getName()).collect(Collectors.toList());
        List<String> flowNames = hsWaterFlowStationService.list().stream().map(e -> e.getName()).collect(Collectors.toList());
        Set<String> names = new HashSet<>();
        names.addAll(levelNames);
        names.addAll(flowNames);

        List<NameValueDTO> dtos = new ArrayList<>();
        for (String name : names) {
            dtos.add(new NameValueDTO(null,name));
        }
        return dtos;
    }

    /**
     * One entry per water level station with its id in lid and its name; duplicate names are kept
     * and order follows the service's list result.
     */
    public List<NameValueDTO> getLevelDeviceNames(){
        List<HsWaterLevelStation> stations = hsWaterLevelStationService.list();
        List<NameValueDTO> dtos = new ArrayList<>();
        for (HsWaterLevelStation station : stations) {
            NameValueDTO dto = new NameValueDTO();
            dto.setLid(station.getId());
            dto.setName(station.getName());
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Same shape as getLevelDeviceNames but read from the flow station table.
     */
    public List<NameValueDTO> getFlowDeviceNames(){
        List<HsWaterFlowStation> stations = hsWaterFlowStationService.list();
        List<NameValueDTO> dtos = new ArrayList<>();
        for (HsWaterFlowStation station : stations) {
            NameValueDTO dto = new NameValueDTO();
            dto.setLid(station.getId());
            dto.setName(station.getName());
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Returns a two-level list. Each road name gets one entry whose children carry line codes, and
     * lines with a blank road name follow as flat code-only entries.
     */
    public List<NameValueDTO> listLcodesPage(String type, String code){

        List<HsLine> lineIPage = new ArrayList<>();
        LambdaQueryWrapper<HsLine> wrapper = new LambdaQueryWrapper<>();

        // Each filter is added only when its argument has non-blank text, so null or blank values
        // for both list every line.
        if (StrUtil.isNotBlank(type)) {
            wrapper.eq(HsLine::getNetType, type);
        }
        if (StrUtil.isNotBlank(code)) {
            // like matches the code as a substring anywhere, e.g. code "12" matches both "WS120"
            // and "A12".
            wrapper.like(HsLine::getCode, code);
        }
        lineIPage = hsLineService.list(wrapper);

        List<NameValueDTO> dtos = new ArrayList<>();

        // Rows are split by road name: non-blank names become HashMap keys, so parent order is
        // hash order, while blank or null names go to the flat remainder list.
        Map<String, List<HsLine>> maps = lineIPage.stream().filter(e -> StrUtil.isNotBlank(e.getRoadName())).collect(Collectors.groupingBy(e -> e.getRoadName()));
        List<HsLine> lines = lineIPage.stream().filter(e -> StrUtil.isBlank(e.getRoadName())).collect(Collectors.toList());

        // For lines A and B on road R1 and line C with no road, the result is [{name R1, childs
        // [{code A},{code B}]}, {code C}]; parents carry no code and children carry no name.
        for (String s : maps.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(s);
            List<HsLine> lines1 = maps.get(s);
            List<NameValueDTO> childs = new ArrayList<>();
            if (CollUtil.isNotEmpty(lines1)) {
                for (HsLine line : lines1) {
                    NameValueDTO dto1 = new NameValueDTO();
                    dto1.setCode(line.getCode());
                    childs.add(dto1);
                }
            }
            dto.setChilds(childs);
            dtos.add(dto);
        }
        // Road-less entries always come after all road groups.
        if (CollUtil.isNotEmpty(lines)) {
            for (HsLine line : lines) {
                NameValueDTO dto = new NameValueDTO();
                dto.setCode(line.getCode());
                dtos.add(dto);
            }
        }

        return dtos;
    }

    /**
     * Same road-grouped layout as listLcodesPage, applied to points filtered on their appendant
     * field instead of net type.
     */
    public List<NameValueDTO> listPcodesPage(String type, String code){

        List<HsPoint> lineIPage = new ArrayList<>();
        LambdaQueryWrapper<HsPoint> wrapper = new LambdaQueryWrapper<>();

        if (StrUtil.isNotBlank(type)) {
            // The literal "篦子" stands for a group: wrapper.and puts the two OR-ed appendant
            // matches (the WU_SHUI_BI and YU_SHUI_BI names) in one parenthesised clause, so the
            // code filter added below still applies to both; any other non-blank type must equal
            // the appendant exactly.
            if (type.equals("篦子")) {
                wrapper.and(e -> e.eq(HsPoint::getAppendant, AppendantPointEnum.WU_SHUI_BI.getName()).or().eq(HsPoint::getAppendant, AppendantPointEnum.YU_SHUI_BI.getName()));
            } else {
                wrapper.eq(HsPoint::getAppendant, type);
            }
        }
        if (StrUtil.isNotBlank(code)) {
            wrapper.like(HsPoint::getCode, code);
        }
        lineIPage = hsPointService.list(wrapper);

        List<NameValueDTO> dtos = new ArrayList<>();

        Map<String, List<HsPoint>> maps = lineIPage.stream().filter(e -> StrUtil.isNotBlank(e.getRoadName())).collect(Collectors.groupingBy(e -> e.getRoadName()));
        List<HsPoint> lines = lineIPage.stream().filter(e -> StrUtil.isBlank(e.getRoadName())).collect(Collectors.toList());

        for (String s : maps.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(s);
            List<HsPoint> lines1 = maps.get(s);
            List<NameValueDTO> childs = new ArrayList<>();
            if (CollUtil.isNotEmpty(lines1)) {
                for (HsPoint line : lines1) {
                    NameValueDTO dto1 = new NameValueDTO();
                    dto1.setCode(line.getCode());
                    childs.add(dto1);
                }
            }
            dto.setChilds(childs);
            dtos.add(dto);
        }
        if (CollUtil.isNotEmpty(lines)) {
            for (HsPoint line : lines) {
                NameValueDTO dto = new NameValueDTO();
                dto.setCode(line.getCode());
                dtos.add(dto);
            }
        }

        return dtos;
    }
}
