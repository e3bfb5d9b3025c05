/*
 * Builds the flow monitoring series for one line: the requested range is split into day or hour
 * buckets, the station's measured flow is averaged per bucket, and the hj series is subtracted
 * from it. The hj series comes from a stored configuration window, which updateHtime sets. Flow
 * readings in that window are averaged separately for weekdays and weekends, then laid over every
 * requested bucket according to its day kind. getFlowMonitor drives the path through
 * getMonitorValues and getHjValues. Both read HsWaterFlowRealData by station id and time, and
 * isWeek decides the weekday/weekend split both when the hj pools are built and when they are
 * replayed.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.enums.ConfigEnum;
import com.valdanix.hs.basic.api.dto.response.FlowMonitorDTO;
import com.valdanix.hs.basic.dao.entity.HsConfigure;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.service.HsConfigureService;
import com.valdanix.hs.basic.service.HsRainRealDataService;
import com.valdanix.hs.basic.service.HsWaterFlowRealDataService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.IntFlowService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.DoubleUtils;
import com.valdanix.hs.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 流量
 */

@Service
public class IntFlowServiceImpl implements IntFlowService {


    /**
     * Source of the configuration row with code ConfigEnum.DXHJ, whose start and end times bound
     * the window that getHjValues reads.
     */
    @Resource
    private HsConfigureService hsConfigureService;


    @Resource
    private HsRainRealDataService hsRainRealDataService;

    /**
     * Read by station id and time range, both for the requested bucket series and for the
     * configured hj window.
     */
    @Resource
    private HsWaterFlowRealDataService hsWaterFlowRealDataService;

    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;


    /**
     * Stores the hj window on the existing DXHJ configuration row. When no such row exists nothing
     * is written, yet the call still reports success. getFlowMonitor reads the row again on every
     * call, so a new window applies from the next request.
     */
    @Override
    public Result updateHtime(Long startTime, Long endTime) {
        HsConfigure configure = hsConfigureService.getOne(new LambdaQueryWrapper<HsConfigure>().eq(HsConfigure::getCode, ConfigEnum.DXHJ.getCode()));
        if (null != configure) {
            configure.setStartTimeLong(startTime);
            configure.setEndTimeLong(endTime);
            hsConfigureService.saveOrUpdate(configure);
        }
        return Result.success("保存成功");
    }

    @Override
    public Result<FlowMonitorDTO> getFlowMonitor(String code, Long startTime, Long endTime, Integer type) {
        FlowMonitorDTO dto = new FlowMonitorDTO();
        List<Long> times = new ArrayList<>();
        // The range is widened to whole days: start moves to the beginning of its day and end to
        // the end of its day. Both bucket kinds therefore cover full days, and the range query
        // below takes in the whole last day.
        Long start = TimeUtils.getStartTime(startTime, TimeUtils.TimeEnum.DAY);
        Long end = TimeUtils.getEndTime(endTime, TimeUtils.TimeEnum.DAY);
        TimeUtils.TimeEnum timeEnum = null;
        // type 1 gives daily buckets and type 2 gives hourly buckets; any other value leaves
        // timeEnum null.
        if(type==1){
            timeEnum = TimeUtils.TimeEnum.DAY;
        }else if(type==2){
            timeEnum = TimeUtils.TimeEnum.HOUR;
        }

        times = TimeUtils.getTimes(start, end, timeEnum);
        // 监测流量
        HsWaterFlowStation flowStation = hsWaterFlowStationService.getOne(new LambdaQueryWrapper<HsWaterFlowStation>().eq(HsWaterFlowStation::getBelongLineCode, code));
        // Without a matching station the reading list is empty, so every monitor value comes out
        // null; between includes both ends.
        List<HsWaterFlowRealData> realDatas = null == flowStation ? new ArrayList<>() : hsWaterFlowRealDataService.list(new LambdaQueryWrapper<HsWaterFlowRealData>().eq(HsWaterFlowRealData::getStationId, flowStation.getId()).between(HsWaterFlowRealData::getDataTimeLong, start, end));
        List<Double> monitors = getMonitorValues(times, realDatas, timeEnum);
        // 调蓄滑计
        List<Double> hjValues = new ArrayList<>();
        HsConfigure configure = hsConfigureService.getOne(new LambdaQueryWrapper<HsConfigure>().eq(HsConfigure::getCode, ConfigEnum.DXHJ.getCode()));
        // hj values need both the configuration window and a station. Otherwise hjValues stays
        // empty and the subtraction below uses 0 for every bucket.
        if (null != configure && null != flowStation) {
            Long sd = configure.getStartTimeLong();
            Long ed = configure.getEndTimeLong();
            hjValues = getHjValues(times, flowStation.getId(), sd, ed, timeEnum);
        }
        // 降雨
        List<Double> rains = new ArrayList<>();
        // 调蓄流量= 监测流量 - 调蓄滑计
        List<Double> rrs = new ArrayList<>();
        // Each bucket's result is monitor minus hj, with a missing monitor value counted as 0. For
        // example, monitor 12.5 and hj 4.2 give 8.3, rounded to three decimals. monitors has one
        // entry per time, and hjValues, when filled, has one per time as well, so the indexes line
        // up.
        for (int i = 0; i < monitors.size(); i++) {
            Double mm = monitors.get(i);
            if (null == mm) {
                mm = 0D;
            }
            Double hh = 0d;
            if (hjValues.size() > i) {
                hh = hjValues.get(i);
            }
            double ch = mm - hh;
            rrs.add(DoubleUtils.fixNumber(ch, 3));
        }

        dto.setTimes(times);
        dto.setMonitorValues(monitors);
        dto.setHjValues(hjValues);
        dto.setIntFlows(rrs);
        dto.setRains(rains);
        return Result.success(dto);
    }

    /**
     * Reads the station's readings over the configured window, with its end widened to the end of
     * that day. Each bucket in the window is averaged and scaled like getMonitorValues, and the
     * result goes into a weekday pool or a weekend pool. The mean of each pool is then written
     * once per requested time, by that time's day kind, giving times.size() entries with at most
     * two distinct values.
     */
    private List<Double> getHjValues(List<Long> times, Integer id, Long start, Long end, TimeUtils.TimeEnum timeEnum) {
        List<Double> values = new ArrayList<>();
        Long ee = TimeUtils.getEndTime(end, TimeUtils.TimeEnum.DAY);
        List<HsWaterFlowRealData> realDatas = hsWaterFlowRealDataService.list(new LambdaQueryWrapper<HsWaterFlowRealData>().eq(HsWaterFlowRealData::getStationId, id).between(HsWaterFlowRealData::getDataTimeLong, start, ee));
        // 根据时间间隔得到每天的平均调蓄滑计
        List<Long> timesa = TimeUtils.getTimes(start, ee, timeEnum);
        // 区分工作日和非工作日，工作日1，非工作日2
        Map<Integer, List<Double>> avgMap = new HashMap<>();
        avgMap.put(1, new ArrayList<Double>());
        avgMap.put(2, new ArrayList<Double>());
        for (Long aLong : timesa) {
            Long ees =  TimeUtils.getEndTime(aLong, timeEnum);
            List<HsWaterFlowRealData> datas = realDatas.stream().filter(e -> e.getDataTimeLong() >= aLong && e.getDataTimeLong() <= ees).collect(Collectors.toList());
            // averagingDouble yields 0.0 for an empty stream, never null. A bucket with no
            // readings therefore goes through the scaling as 0 and still counts in its pool, which
            // lowers that pool's mean.
            Double va = datas.stream().collect(Collectors.averagingDouble(e -> Double.valueOf(e.getFlow())));
            if (null != va) {
                // Same scaling as the monitor series: an average of 2.0 becomes 2.0/1000*3600*24 =
                // 172.8 for a day bucket, or 2.0/1000*3600 = 7.2 for an hour bucket.
                if( timeEnum.equals(TimeUtils.TimeEnum.DAY)){
                   //求调蓄滑计 先除以1000 再乘以 3600 再乘以 24
                    va=va/1000*3600* 24;
                }else if( timeEnum.equals(TimeUtils.TimeEnum.HOUR)){
                    //求调蓄滑计 先除以1000 再乘以 3600
                    va=va/1000*3600;
                }
            }else {
                va = 0D;
            }
            // isWeek is true for Saturday and Sunday, so key 2 collects weekend buckets and key 1
            // collects weekday buckets.
            boolean gzr = isWeek(aLong);
            // 非工作日
            if (gzr) {
                avgMap.get(2).add(va);
            } else {// 工作日
                avgMap.get(1).add(va);
            }
        }
        // An empty pool also averages to 0.0. For example, a window with no weekend days gives 0
        // for every weekend time in the output.
        double one = avgMap.get(1).stream().collect(Collectors.averagingDouble(e -> e));
        double two = avgMap.get(2).stream().collect(Collectors.averagingDouble(e -> e));
        for (Long a : times) {
            boolean isweek = isWeek(a);
            if (isweek) {
                values.add(DoubleUtils.fixNumber(two, 3));
            } else {
                values.add(DoubleUtils.fixNumber(one, 3));
            }
        }
        return values;
    }
    /**
     * @description: 判断是否为周末
     * @param time
     * @return: boolean
     */
    public boolean isWeek(Long time) {
        boolean flag = false;
        Date bdate = new Date(time);
        // Calendar.getInstance uses the JVM default time zone, so the weekday found for an
        // epoch-millisecond value near midnight depends on the server's zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(bdate);
        //bdate 为传递进来的时间
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            flag = true;
        }
        return flag;
    }


    /**
     * Averages the readings whose time falls inclusively between each bucket start and TimeUtils'
     * end for that bucket, then scales the mean and rounds it to three decimals. Buckets with no
     * readings get null rather than 0. The null stays in the monitor list, while getFlowMonitor
     * treats it as 0 in the difference.
     */
    private List<Double> getMonitorValues(List<Long> times, List<HsWaterFlowRealData> realDatas, TimeUtils.TimeEnum timeEnum) {
        List<Double> values = new ArrayList<>();
        for (Long a : times) {
            Long ee = TimeUtils.getEndTime(a, timeEnum);
            // Each bucket rescans the whole reading list, so the work grows with buckets times
            // readings.
            List<HsWaterFlowRealData> datas = realDatas.stream().filter(e -> e.getDataTimeLong() >= a && e.getDataTimeLong() <= ee).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                Double va = datas.stream().collect(Collectors.averagingDouble(e -> Double.valueOf(e.getFlow())));
                if (null != va) {
                    if( timeEnum.equals(TimeUtils.TimeEnum.DAY)){
                        //求监测流量 先除以1000 再乘以 3600 再乘以 24
                        va=va/1000*3600* 24;
                    }else if( timeEnum.equals(TimeUtils.TimeEnum.HOUR)){
                        //求监测流量 先除以1000 再乘以 3600
                        va=va/1000*3600;
                    }

                    values.add(DoubleUtils.fixNumber(va, 3));

                } else {
                    values.add(null);
                }
            } else {
                values.add(null);
            }
        }
        return values;
    }


    /**
     * Sums rainLevel per bucket and renders the sum with two decimals via NumberUtil.roundStr. For
     * example, 1.234 and 0.5 sum to 1.734, giving "1.73"; empty buckets give null.
     */
    private List<String> getRainValuesByTime(List<Long> times, TimeUtils.TimeEnum timeEnum, List<HsRainRealData> realData) {
        List<String> values = new ArrayList<>();
        for (Long b : times) {
            Long ee = TimeUtils.getEndTime(b, timeEnum);
            List<HsRainRealData> datas = realData.stream().filter(e -> e.getDataTimeLong() >= b && e.getDataTimeLong() <= ee).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                Double va = datas.stream().collect(Collectors.summingDouble(e -> Double.valueOf(e.getRainLevel())));
                if (null != va) {
                    values.add(NumberUtil.roundStr(va, 2));
                } else {
                    values.add(null);
                }
            } else {
                values.add(null);
            }
        }
        return values;
    }


}
