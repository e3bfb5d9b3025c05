/*
 * Serves read-only GET endpoints under /pullDown that supply the option lists for dropdowns. Fixed
 * options come from enum constants: each endpoint walks the enum and returns either the names
 * alone or id/value pairs. Dynamic options (roads, stations, devices, code searches) come from the
 * injected BusinessHelper, either as id-to-name maps turned into NameValueDTO pairs or as lists
 * passed through unchanged. The injected helper is the only field, and each call builds a new
 * response list, so no request depends on an earlier one.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.enums.AppendantPointEnum;
import com.valdanix.hs.basic.api.dto.enums.FeaturePointEnum;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.enums.LineDirectionEnum;
import com.valdanix.hs.basic.api.dto.enums.LineLayWayEnum;
import com.valdanix.hs.basic.api.dto.enums.LineTextureEnum;
import com.valdanix.hs.basic.api.dto.enums.LineTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.NodePropertyEnum;
import com.valdanix.hs.basic.api.dto.enums.WellTextureEnum;
import com.valdanix.hs.basic.api.dto.enums.WellTypeEnum;
import com.valdanix.hs.basic.api.dto.enums.WsYsEnum;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.service.helper.BusinessHelper;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: PullDownController
 * @description: 下拉控器
 */
@RestController
@RequestMapping("/pullDown")
@Api(tags = "下拉列表")
public class PullDownController {

    /**
     * Only the road, station, device and code-search endpoints use this helper; the enum-backed
     * endpoints never touch it.
     */
    @Resource
    private BusinessHelper businessHelper;

    @GetMapping(value = "getNetType")
    @ApiOperation("管网性质下拉（污水或雨水）")
    public Result<List<String>> getNetType() {
        // Enum values() returns the constants in declaration order, so reordering the enum
        // reorders the dropdown. Only getName() is sent, so the client gets labels without ids.
        List<String> values = new ArrayList<>();
        for (WsYsEnum item : WsYsEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getNodeProperty")
    @ApiOperation("节点性质下拉")
    public Result<List<String>> getNodeProperty() {
        List<String> values = new ArrayList<>();
        for (NodePropertyEnum item : NodePropertyEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getFeature")
    @ApiOperation("管点特征点下拉")
    public Result<List<String>> getFeature() {
        List<String> values = new ArrayList<>();
        for (FeaturePointEnum item : FeaturePointEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getAppendant")
    @ApiOperation("附属物下拉")
    public Result<List<String>> getAppendant() {
        List<String> values = new ArrayList<>();
        for (AppendantPointEnum item : AppendantPointEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getWellType")
    @ApiOperation("井盖类型下拉")
    public Result<List<String>> getWellType() {
        List<String> values = new ArrayList<>();
        for (WellTypeEnum item : WellTypeEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getWellTextureType")
    @ApiOperation("井盖材质/井圈材质下拉")
    public Result<List<String>> getWellTextureType() {
        List<String> values = new ArrayList<>();
        for (WellTextureEnum item : WellTextureEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getLineTexture")
    @ApiOperation("管线材质下拉")
    public Result<List<String>> getLineTexture() {
        List<String> values = new ArrayList<>();
        for (LineTextureEnum item : LineTextureEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getLineLayWay")
    @ApiOperation("管线埋设方式下拉")
    public Result<List<String>> getLineLayWay() {
        List<String> values = new ArrayList<>();
        for (LineLayWayEnum item : LineLayWayEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getLineType")
    @ApiOperation("管线类型下拉")
    public Result<List<String>> getLineType() {
        List<String> values = new ArrayList<>();
        for (LineTypeEnum item : LineTypeEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "getDirection")
    @ApiOperation("流向下拉")
    public Result<List<NameValueDTO>> getDirection() {
        // Unlike the other enum endpoints, this one returns structured pairs rather than bare
        // names, so the client can submit the id instead of the label.
        List<NameValueDTO> values = new ArrayList<>();
        for (LineDirectionEnum item : LineDirectionEnum.values()) {
            // The three-argument constructor receives the enum's id, null in the middle position
            // and the enum's value. For example, a constant with id 1 becomes a DTO carrying 1,
            // null and its value.
            values.add(new NameValueDTO(item.getId(), null, item.getValue()));
        }
        return Result.success(values);
    }

    @GetMapping(value = "getRoads")
    @ApiOperation("道路列表下拉")
    public Result<List<NameValueDTO>> getRoads() {
        // Keys are treated as ids and values as display names; each entry becomes one two-argument
        // NameValueDTO. The output order is the map's key iteration order, which depends on the
        // map the helper returns.
        Map<Integer, String> roadMap = businessHelper.getRoads();
        List<NameValueDTO> dtos = new ArrayList<>();
        for (Integer id : roadMap.keySet()) {
            dtos.add(new NameValueDTO(id, roadMap.get(id)));
        }
        return Result.success(dtos);
    }

    @GetMapping(value = "getWaterLevelStations")
    @ApiOperation("液位站列表下拉")
    public Result<List<NameValueDTO>> getWaterLevelStations() {
        // This uses the same map-to-pairs conversion as getRoads, applied to liquid-level
        // stations; the local keeps the name roadMap.
        Map<Integer, String> roadMap = businessHelper.getWaterLevelStations();
        List<NameValueDTO> dtos = new ArrayList<>();
        for (Integer id : roadMap.keySet()) {
            dtos.add(new NameValueDTO(id, roadMap.get(id)));
        }
        return Result.success(dtos);
    }

    @GetMapping(value = "getWaterFlowStations")
    @ApiOperation("流量站列表下拉")
    public Result<List<NameValueDTO>> getWaterFlowStations() {
        // This uses the same map-to-pairs conversion for flow stations.
        Map<Integer, String> roadMap = businessHelper.getWaterFlowStations();
        List<NameValueDTO> dtos = new ArrayList<>();
        for (Integer id : roadMap.keySet()) {
            dtos.add(new NameValueDTO(id, roadMap.get(id)));
        }
        return Result.success(dtos);
    }

    @GetMapping(value = "getDeviceNames")
    @ApiOperation("设备名称下拉（液位和流量）")
    public Result<List<NameValueDTO>> getDeviceNames() {
        // The helper already returns DTOs, so the list is wrapped in Result as is, with no
        // conversion here.
        List<NameValueDTO> dtos = businessHelper.getDeviceNames();
        return Result.success(dtos);
    }

    @GetMapping(value = "getLevelDeviceNames")
    @ApiOperation("设备名称下拉（液位）")
    public Result<List<NameValueDTO>> getLevelDeviceNames() {
        List<NameValueDTO> dtos = businessHelper.getLevelDeviceNames();
        return Result.success(dtos);
    }

    @GetMapping(value = "getFlowDeviceNames")
    @ApiOperation("设备名称下拉（流量）")
    public Result<List<NameValueDTO>> getFlowDeviceNames() {
        List<NameValueDTO> dtos = businessHelper.getFlowDeviceNames();
        return Result.success(dtos);
    }

    @GetMapping(value = "cctvFlawNamePull")
    @ApiOperation("cctv-缺陷细项-名称代码")
    public Result<List<String>> cctvFlawNamePull() {
        List<String> values = new ArrayList<>();
        // This is the same name-only pattern as the other enum endpoints, applied to the CCTV flaw
        // detail names.
        for (FlawThinNameEnum item : FlawThinNameEnum.values()) {
            values.add(item.getName());
        }
        return Result.success(values);
    }

    @GetMapping(value = "listLcodesPage")
    @ApiOperation("管网类型模糊搜索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型 WS / YS"),
            @ApiImplicitParam(name = "code", value = "编号")
    })
    public Result<List<NameValueDTO>> listLcodesPage(String type, String code) {
        List<NameValueDTO> codes = businessHelper.listLcodesPage(type, code);
        return Result.success(codes);
    }

    @GetMapping(value = "listPcodesPage")
    @ApiOperation("附属物点类型模糊搜索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "附属物点类型"),
            @ApiImplicitParam(name = "code", value = "编号")
    })
    public Result<List<NameValueDTO>> listPcodesPage(String type, String code) {
        // This is the same pass-through for the attachment point-type search; the type and code
        // strings reach the helper unchanged.
        List<NameValueDTO> codes = businessHelper.listPcodesPage(type, code);
        return Result.success(codes);
    }
}
