/*
 * Computes dashboard statistics for the pipe network by reading lines and points through their
 * services and aggregating them in memory. getBasicCount totals rain and sewage line lengths and
 * counts level gauges, flow meters, manholes and grates. The three analyze methods group lines by
 * texture, diameter band or age band and sum each group's length. Every sum skips blank lineLength
 * strings, parses the rest as doubles, divides by 1000 and formats with two digits through
 * DoubleUtils. The methods share no state beyond the injected services, so call order does not
 * matter.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.enums.NodePropertyEnum;
import com.valdanix.hs.basic.api.dto.enums.WsYsEnum;
import com.valdanix.hs.basic.api.dto.response.DrainWaterPropertyDTO;
import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.basic.service.OverAllStatisService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OverAllStatisServiceImpl implements OverAllStatisService {

    @Resource
    private HsLineService hsLineService;

    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;

    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;

    @Resource
    private HsPointService hsPointService;

    @Override
    public DrainWaterPropertyDTO getBasicCount() {
        DrainWaterPropertyDTO dto = new DrainWaterPropertyDTO();
        dto.setYLength("0.0");
        dto.setWLength("0.0");
        dto.setWaterLevelCount(0);
        dto.setWaterFlowCount(0);
        dto.setManholeCount(0);
        dto.setBiziCount(0);
        //雨水管线总长度
        List<HsLine> ylines = hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getNetType, WsYsEnum.YS.getName()));
        // Lines are selected by netType equal to the rain enum's getName value. A non-numeric
        // lineLength makes Double.valueOf throw NumberFormatException, which ends the whole call.
        // Example: lengths "1200", "300.5" and one blank sum to 1500.5, and 1.5005 goes to
        // fixStringNumber with 2 digits.
        double ysl = ylines.stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
        String yls = DoubleUtils.fixStringNumber(Double.valueOf(ysl / 1000), 2);
        dto.setYLength(yls);
        //污水管线总长度
        List<HsLine> lines = hsLineService.list(new LambdaQueryWrapper<HsLine>().eq(HsLine::getNetType, WsYsEnum.WS.getName()));
        // Same summation for sewage lines, selected by the sewage enum's getName value.
        double wsl = lines.stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
        String wls = DoubleUtils.fixStringNumber(Double.valueOf(wsl / 1000), 2);
        dto.setWLength(wls);
        //液位仪数量
        int yewei = hsWaterLevelStationService.count();
        // Both station counts run with no condition.
        dto.setWaterLevelCount(yewei);
        //流量仪数量
        int flow = hsWaterFlowStationService.count();
        dto.setWaterFlowCount(flow);
        //检查井数量
        int manhole = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty).and(e -> e.eq(HsPoint::getNodeProperty, NodePropertyEnum.WJ.getName()).or()
                .eq(HsPoint::getNodeProperty, NodePropertyEnum.PJ.getName()).or()
                .eq(HsPoint::getNodeProperty, NodePropertyEnum.XWJ.getName()).or()
                .eq(HsPoint::getNodeProperty, NodePropertyEnum.XYJ.getName()).or()
                .eq(HsPoint::getNodeProperty, NodePropertyEnum.YJ.getName())));
        // The manhole query matches points whose nodeProperty equals any of five NodePropertyEnum
        // names. The or chain is nested inside and(), so the isNotNull condition applies to every
        // alternative.
        dto.setManholeCount(manhole);
        //篦子数量
        int bizi = hsPointService.count(new LambdaQueryWrapper<HsPoint>().isNotNull(HsPoint::getNodeProperty).and(e -> e.eq(HsPoint::getNodeProperty, NodePropertyEnum.WB.getName()).or()
                .eq(HsPoint::getNodeProperty, NodePropertyEnum.YB.getName())));
        // Grates are counted the same way over two node property names.
        dto.setBiziCount(bizi);
        return dto;
    }

    /**
     * The query excludes lines with a null texture, so groupingBy never meets a null key, which it
     * would reject with NullPointerException. Each distinct texture becomes one entry, and entries
     * come out in HashMap order rather than sorted.
     */
    @Override
    public Result tubAnalyze() {
        List<NameValueDTO> res = new ArrayList<>();
        List<HsLine> lines = hsLineService.list(new LambdaQueryWrapper<HsLine>().isNotNull(HsLine::getLineTexture));
        Map<String, List<HsLine>> textMap = lines.stream().collect(Collectors.groupingBy(e -> e.getLineTexture()));
        for (String a : textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);
            // This "0" is always replaced on the next line, since summingDouble yields 0.0 for a
            // group whose lengths are all blank.
            dto.setValue("0");
            double ll = textMap.get(a).stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(Double.valueOf(ll / 1000), 2));
            res.add(dto);
        }
        return Result.success(res);
    }

    /**
     * All four bands are seeded up front, so each one appears in the result with a zero sum even
     * when no line falls in it.
     */
    @Override
    public Result<List<NameValueDTO>> pipeDAnalyze() {
        List<NameValueDTO> res = new ArrayList<>();
        List<HsLine> lines = hsLineService.list(new LambdaQueryWrapper<HsLine>().isNotNull(HsLine::getDs));
        Map<String, List<HsLine>> textMap = new HashMap<>();
        textMap.put("X<=100", new ArrayList<>());
        textMap.put("100<X<=300", new ArrayList<>());
        textMap.put("300<X<=600", new ArrayList<>());
        textMap.put("X>600", new ArrayList<>());
        for (HsLine a : lines) {
            int ds = 0;
            try {
                // A ds that is not a plain integer, such as "DN300" or "300.0", leaves ds at 0 and
                // the line lands in X<=100. Example: "450" parses to 450, fails the first two
                // tests and goes to 300<X<=600.
                ds = Integer.parseInt(a.getDs());
            } catch (Exception e) {
            }
            if (ds <= 100) {
                textMap.get("X<=100").add(a);
                continue;
            }
            if (ds > 100 && ds <= 300) {
                textMap.get("100<X<=300").add(a);
                continue;
            }
            if (ds > 300 && ds <= 600) {
                textMap.get("300<X<=600").add(a);
                continue;
            }
            // Band bounds are exclusive below and inclusive above. Exactly 100 counts as X<=100,
            // and 600 counts as 300<X<=600.
            if (ds > 600) {
                textMap.get("X>600").add(a);
            }
        }
        // Bands come out in HashMap iteration order, not in the order they were put.
        for (String a : textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);
            dto.setValue("0");
            double ll = textMap.get(a).stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(Double.valueOf(ll / 1000), 2));
            res.add(dto);
        }
        return Result.success(res);
    }

    @Override
    public Result<List<NameValueDTO>> lineAgeAnalyze() {
        List<NameValueDTO> res = new ArrayList<>();
        // Reads every line with no condition, unlike the other two analyses.
        List<HsLine> lines = hsLineService.list();
        Map<String, List<HsLine>> textMap = new HashMap<>();
        textMap.put("5年以内", new ArrayList<>());
        textMap.put("5-10年", new ArrayList<>());
        textMap.put("10-20年", new ArrayList<>());
        textMap.put("20-30年", new ArrayList<>());
        textMap.put("30年以上", new ArrayList<>());
        for (HsLine a : lines) {
            // A null lineAge defaults to 15, which puts the line in the 10-20 band. Bands are
            // inclusive below and exclusive above: age 5 goes to 5-10, and age 30 passes every
            // earlier test and lands in the 30-and-over band. Negative ages fall under 5 years.
            int age = 15;
            if (null != a.getLineAge()) {
                age = a.getLineAge();
            }
            if (age < 5) {
                textMap.get("5年以内").add(a);
                continue;
            }
            if (age >= 5 && age < 10) {
                textMap.get("5-10年").add(a);
                continue;
            }
            if (age >= 10 && age < 20) {
                textMap.get("10-20年").add(a);
                continue;
            }
            if (age >= 20 && age < 30) {
                textMap.get("20-30年").add(a);
                continue;
            }
            if (age >= 20) {
                textMap.get("30年以上").add(a);
            }
        }
        for (String a : textMap.keySet()) {
            NameValueDTO dto = new NameValueDTO();
            dto.setName(a);
            dto.setValue("0");
            double ll = textMap.get(a).stream().filter(e -> StrUtil.isNotBlank(e.getLineLength())).collect(Collectors.summingDouble(e -> Double.valueOf(e.getLineLength())));
            dto.setValue(DoubleUtils.fixStringNumber(Double.valueOf(ll / 1000), 2));
            res.add(dto);
        }
        return Result.success(res);
    }
}
