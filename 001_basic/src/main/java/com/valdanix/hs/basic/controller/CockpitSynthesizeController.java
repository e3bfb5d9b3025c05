/*
 * Exposes the cockpit's integrated-control endpoints under /synthesize as a thin REST layer over
 * CockpitSynthesizeService. Every handler passes its bound request values straight to the service
 * method of the same name and returns the service's Result unchanged. All querying, scoring and
 * error handling therefore happen in the service. Most endpoints are GET and take either nothing
 * or one or two optional query parameters; only get3dConcatInfo is a POST with a validated JSON
 * body. Apart from the injected service, the controller keeps no state between calls.
 */
package com.valdanix.hs.basic.controller;

import com.valdanix.hs.basic.api.dto.request.ConcatRequestDTO;
import com.valdanix.hs.basic.api.dto.response.CctvFlawThinDTO;
import com.valdanix.hs.basic.api.dto.response.CctvMonitorDTO;
import com.valdanix.hs.basic.api.dto.response.DrainWaterPropertyDTO;
import com.valdanix.hs.basic.api.dto.response.LineDetailDTO;
import com.valdanix.hs.basic.api.dto.response.LinePortrayalDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleConcatLinesDTO;
import com.valdanix.hs.basic.api.dto.response.ManHoleDetailDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.api.dto.response.RealAlarmDTO;
import com.valdanix.hs.basic.api.dto.response.SiteStatusDTO;
import com.valdanix.hs.basic.service.CockpitSynthesizeService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * Controller
 * </p>
 *
 */
@RestController
@RequestMapping("/synthesize")
@Api(tags = "驾驶舱--综合管控")
public class CockpitSynthesizeController {

    @Resource
    private CockpitSynthesizeService cockpitSynthesizeService;

    /**
     * 排水资产
     */
    @GetMapping("drainWaterProperty")
    @ApiOperation("排水资产")
    public Result<DrainWaterPropertyDTO> drainWaterProperty() {
        // Takes no input, so nothing in the request narrows the asset summary. Any failure comes
        // from the service, because nothing is caught here.
        return cockpitSynthesizeService.drainWaterProperty();
    }

    /**
     * 窨井/篦子弹框
     */
    @GetMapping("manholePopUp")
    @ApiOperation("窨井/篦子弹框")
    public Result<ManHoleDetailDTO> manholePopUp(String code) {
        // code has no binding annotation, so Spring reads it from the query parameter named code.
        // When that parameter is absent the service receives null, and an empty value such as
        // ?code= arrives as an empty string.
        return cockpitSynthesizeService.manholePopUp(code);
    }

    /**
     * 窨井弹框里关联管段
     */
    @GetMapping("manholeLines")
    @ApiOperation("窨井弹框里关联管段")
    public Result<ManHoleConcatLinesDTO> manholeLines(String code) {
        // Binds code in the same way as manholePopUp, so one code value selects the same manhole
        // for both its detail and its connected line segments.
        return cockpitSynthesizeService.manholeLines(code);
    }

    /**
     * excel属性中的道路和管段列表
     */
    @GetMapping("exroadLine")
    @ApiOperation("excel属性中的道路和管段列表")
    @ApiImplicitParam(name = "netType", value = "管网类型，WS或YS")
    public Result<List<NameValueDTO>> exroadLine(String netType) {
        // netType is documented as WS or YS, but nothing here checks it. Any other string, or null
        // when the parameter is omitted, is passed on as given.
        return cockpitSynthesizeService.exroadLine(netType);
    }

    /**
     * excel属性中的道路和井
     */
    @GetMapping("exroadPoint")
    @ApiOperation("excel属性中的道路和井列表")
    @ApiImplicitParam(name = "type", value = "类型：1：篦子  2：窨井 3：泵站 4：化粪池 5：闸门井 6：出气井 7：溢流井 8：隔油井 9：立管")
    public Result<List<NameValueDTO>> exroadPoint(Integer type) {
        // type is an Integer query parameter. A missing value arrives as null, while a non-numeric
        // value such as ?type=abc fails Spring's conversion before this method runs. The
        // documented range of 1 to 9 is not enforced here.
        return cockpitSynthesizeService.exroadPoint(type);
    }

    /**
     * 管段画像
     */
    @GetMapping("linePortrayal")
    @ApiOperation("管段画像")
    @ApiImplicitParam(name = "code", value = "管段编号")
    public Result<LinePortrayalDTO> linePortrayal(String code) {
        // code is the line segment number. The portrayal, its CCTV records and its latest flaws
        // are three separate calls keyed by the same code.
        return cockpitSynthesizeService.linePortrayal(code);
    }

    /**
     * 管段画像CCTV检测信息
     */
    @GetMapping("linePortrayalCctv")
    @ApiOperation("管段画像CCTV检测信息")
    @ApiImplicitParam(name = "code", value = "管段编号")
    public Result<List<CctvMonitorDTO>> linePortrayalCctv(String code) {
        return cockpitSynthesizeService.linePortrayalCctv(code);
    }

    /**
     * 管段画像CCTV最新缺陷信息
     */
    @GetMapping("lastFlaws")
    @ApiOperation("管段画像CCTV最新缺陷信息")
    @ApiImplicitParam(name = "code", value = "管段编号")
    public Result<List<CctvFlawThinDTO>> lastFlaws(String code) {
        // Uses the same code as linePortrayalCctv. The service decides which inspection counts as
        // the latest.
        return cockpitSynthesizeService.lastFlaws(code);
    }

    /**
     * 监测预警
     */
    @GetMapping("monitorAlarm")
    @ApiOperation("监测预警")
    @ApiImplicitParam(name = "type", value = "1:流量 2：液位")
    public Result<List<RealAlarmDTO>> monitorAlarm(Integer type) {
        // Per the API docs, type is 1 for flow or 2 for liquid level. Values outside that range,
        // or null, are forwarded unchecked.
        return cockpitSynthesizeService.monitorAlarm(type);
    }

    /**
     * 站点状态
     */
    @GetMapping("getSiteStatus")
    @ApiOperation("站点状态")
    @ApiImplicitParams({@ApiImplicitParam(name = "type", value = "1:流量 2：液位 3:雨量"), @ApiImplicitParam(name = "name", value = "名称")})
    public Result<List<SiteStatusDTO>> getSiteStatus(Integer type, String name) {
        // Both parameters are optional query parameters. Compared with monitorAlarm, type adds 3
        // for rainfall. name is forwarded as is and is null when omitted.
        return cockpitSynthesizeService.getSiteStatus(type, name);
    }

    /**
     * 获得三维连通性分析（二维转三维）
     */
    @PostMapping("get3dConcatInfo")
    @ApiOperation("获得三维连通性分析（二维转三维）")
    public Result<ConcatRequestDTO> get3dConcatInfo(@RequestBody @Valid ConcatRequestDTO dto) {
        // @Valid runs bean validation on the JSON body before this method is entered. A violation
        // raises MethodArgumentNotValidException, and the service is never called. The response
        // carries the same DTO type as the request.
        return cockpitSynthesizeService.get3dConcatInfo(dto);
    }

    /**
     * 单管段健康度
     */
    @GetMapping("lineHealth")
    @ApiOperation("单管段健康度")
    @ApiImplicitParams(@ApiImplicitParam(name = "code", value = "管段编码"))
    public Result lineHealth(String code) {
        // Returns a raw Result with no type argument, so the generated API docs show no payload
        // type for this endpoint.
        return cockpitSynthesizeService.lineHealth(code);
    }

    /**
     * 健康度综合评分--
     */
    @GetMapping("getAllAvg")
    @ApiOperation("健康度综合评分--综合得分")
    public Result<NameValueDTO> getAllAvg() {
        // Like the other score and chart endpoints below, this one takes no parameters, so nothing
        // from the request narrows the figures.
        return cockpitSynthesizeService.getAllAvg();
    }

    /**
     * 排水效能分析--饼图
     */
    @GetMapping("getDrainWater")
    @ApiOperation("排水效能分析--饼图")
    public Result<List<NameValueDTO>> getDrainWater() {
        return cockpitSynthesizeService.getDrainWater();
    }

    /**
     * 材质饼图
     */
    @GetMapping("getTexture")
    @ApiOperation("材质饼图")
    public Result<List<NameValueDTO>> getTexture() {
        return cockpitSynthesizeService.getTexture();
    }

    /**
     * 管径分析
     */
    @GetMapping("getDs")
    @ApiOperation("管径分析")
    public Result<List<NameValueDTO>> getDs() {
        return cockpitSynthesizeService.getDs();
    }

    /**
     * 缺陷饼图
     */
    @GetMapping("getFlaw")
    @ApiOperation("缺陷饼图")
    public Result<List<NameValueDTO>> getFlaw() {
        return cockpitSynthesizeService.getFlaw();
    }

    /**
     * 事件类型排序
     */
    @GetMapping("getEventOrder")
    @ApiOperation("事件类型排序")
    public Result<List<NameValueDTO>> getEventOrder() {
        return cockpitSynthesizeService.getEventOrder();
    }

    /**
     * 缺陷事件分析--得分
     */
    @GetMapping("flawScore")
    @ApiOperation("缺陷事件分析--得分")
    public Result<NameValueDTO> flawScore() {
        return cockpitSynthesizeService.flawScore();
    }

    /**
     * 排水效能分析--得分
     */
    @GetMapping("drainWaterScore")
    @ApiOperation("排水效能分析--得分")
    public Result<NameValueDTO> drainWaterScore() {
        return cockpitSynthesizeService.drainWaterScore();
    }

    /**
     * 环境结构因素--得分
     */
    @GetMapping("enScore")
    @ApiOperation("环境结构因素--得分")
    public Result<NameValueDTO> enScore() {
        return cockpitSynthesizeService.enScore();
    }

    /**
     * 环境结构因素--其他得分（管材、管龄登）
     */
    @GetMapping("enOtherScore")
    @ApiOperation("环境结构因素--其他得分（管材、管龄登）")
    public Result<List<NameValueDTO>> enOtherScore() {
        return cockpitSynthesizeService.enOtherScore();
    }

    /**
     * 健康度概览--得分
     */
    @GetMapping("healthScore")
    @ApiOperation("健康度概览--得分")
    public Result<List<NameValueDTO>> healthScore() {
        return cockpitSynthesizeService.healthScore();
    }

    /**
     * 管段充盈度详情(降序)
     */
    @GetMapping("detailByLastFull")
    @ApiOperation("管段充盈度详情(降序)")
    public Result<List<LineDetailDTO>> detailByLastFull() {
        // The service produces the descending order by fullness; this handler does no sorting.
        return cockpitSynthesizeService.detailByLastFull();
    }

    /**
     * 管道充盈度统计饼图
     */
    @GetMapping("getFull")
    @ApiOperation("管道充盈度统计饼图")
    public Result<List<NameValueDTO>> getFull() {
        return cockpitSynthesizeService.getFull();
    }

    /**
     * 管道充盈度里程统计饼图
     */
    @GetMapping("getFullByLen")
    @ApiOperation("管道充盈度里程统计饼图")
    public Result<List<NameValueDTO>> getFullByLen() {
        // Counterpart of getFull that, per the API docs, measures the same fullness categories by
        // pipe length rather than by count.
        return cockpitSynthesizeService.getFullByLen();
    }

    /**
     * 管网路段过载数量统计(降序)
     */
    @GetMapping("getOverFull")
    @ApiOperation("管网路段过载数量统计(降序)")
    public Result<List<NameValueDTO>> getOverFull() {
        return cockpitSynthesizeService.getOverFull();
    }

    /**
     * 管道充盈度范围对应管道Code列表
     */
    @GetMapping("getFullMap")
    @ApiOperation("管道充盈度范围对应管道Code列表")
    public Result<Map<String, List<String>>> getFullMap() {
        // Returns a map from each fullness range label to the pipe codes in that range. This lets
        // a client find the segments behind a slice of the getFull chart.
        return cockpitSynthesizeService.getFullMap();
    }

    /**
     * 管段淤积风险排名
     */
    @GetMapping("detailBySedimentation")
    @ApiOperation("管段淤积风险排名")
    public Result<List<LineDetailDTO>> detailBySedimentation() {
        // Mirrors detailByLastFull for sedimentation risk. The sedimentation endpoints below pair
        // one-to-one with the fullness endpoints above.
        return cockpitSynthesizeService.detailBySedimentation();
    }

    /**
     * 管道淤积风险统计饼图
     */
    @GetMapping("getSedimentation")
    @ApiOperation("管道淤积风险统计饼图")
    public Result<List<NameValueDTO>> getSedimentation() {
        return cockpitSynthesizeService.getSedimentation();
    }

    /**
     * 管道淤积风险里程统计饼图
     */
    @GetMapping("getSedimentationByLen")
    @ApiOperation("管道淤积风险里程统计饼图")
    public Result<List<NameValueDTO>> getSedimentationByLen() {
        return cockpitSynthesizeService.getSedimentationByLen();
    }

    /**
     * 路段管网超出风险值数量统计
     */
    @GetMapping("getOverSedimentation")
    @ApiOperation("路段管网超出风险值数量统计")
    public Result<List<NameValueDTO>> getOverSedimentation() {
        return cockpitSynthesizeService.getOverSedimentation();
    }

    /**
     * 管道淤积风险值范围对应管道Code列表
     */
    @GetMapping("getSedimentationMap")
    @ApiOperation("管道淤积风险值范围对应管道Code列表")
    public Result<Map<String, List<String>>> getSedimentationMap() {
        // Has the same shape as getFullMap, mapping each range label to a list of pipe codes, but
        // for sedimentation risk values.
        return cockpitSynthesizeService.getSedimentationMap();
    }
}
