/*
 * Builds time-aligned chart series that compare hydrological readings. It can compare several
 * stations' factors over a shared daily axis, or one station's factor across several requested
 * years, months or days. Each public entry point first computes an axis of bucket start times with
 * TimeUtils. It then loads one station's raw readings with a station-id and inclusive time-range
 * query, and hands them to a bucketing helper. The helpers walk the axis in order, gather the
 * readings falling in each bucket, and emit one string per bucket: an average for level, flow and
 * speed, a sum for rainfall, or "-" when the bucket holds nothing. The series and the axis are
 * returned in a ContrastiveCurveDTO wrapped by Result.success.
 */
package com.valdanix.hs.basic.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.request.ContrastDTO;
import com.valdanix.hs.basic.api.dto.request.FactorContrastDTO;
import com.valdanix.hs.basic.api.dto.request.SameTimeContrastiveDTO;
import com.valdanix.hs.basic.api.dto.response.ContrastiveCurveDTO;
import com.valdanix.hs.basic.api.dto.response.FactorValuesDTO;
import com.valdanix.hs.basic.dao.entity.HsRainRealData;
import com.valdanix.hs.basic.dao.entity.HsRainStation;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterFlowStation;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelRealData;
import com.valdanix.hs.basic.dao.entity.HsWaterLevelStation;
import com.valdanix.hs.basic.service.ContrastiveAnalysisService;
import com.valdanix.hs.basic.service.HsRainRealDataService;
import com.valdanix.hs.basic.service.HsRainStationService;
import com.valdanix.hs.basic.service.HsWaterFlowRealDataService;
import com.valdanix.hs.basic.service.HsWaterFlowStationService;
import com.valdanix.hs.basic.service.HsWaterLevelRealDataService;
import com.valdanix.hs.basic.service.HsWaterLevelStationService;
import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Holds no per-request state: the only fields are the injected services, and every list is built
 * locally inside each call.
 */
@Service
public class ContrastiveAnalysisServiceImpl implements ContrastiveAnalysisService {

    /**
     * Station services are read only through getById, to take display names. Real-data services
     * supply readings filtered by station id and by the DataTimeLong column.
     */
    @Resource
    private HsWaterLevelRealDataService hsWaterLevelRealDataService;
    @Resource
    private HsWaterLevelStationService hsWaterLevelStationService;
    @Resource
    private HsWaterFlowStationService hsWaterFlowStationService;
    @Resource
    private HsWaterFlowRealDataService hsWaterFlowRealDataService;
    @Resource
    private HsRainStationService hsRainStationService;
    @Resource
    private HsRainRealDataService hsRainRealDataService;

    /**
     * Produces one series per entry in dto.getDtos(), in request order, all sharing a single day
     * axis that spans the request's start and end. The type field picks the station kind: 1 for
     * level, 2 for flow or speed, 3 for rainfall.
     */
    @Override
    public Result<ContrastiveCurveDTO> factorContrastive(FactorContrastDTO dto) {
        ContrastiveCurveDTO res = new ContrastiveCurveDTO();
        // The normalized bounds are written back into dto so that the queries below cover the same
        // widened range as the axis. Readings between the day start and the raw start time are
        // then not left out of the first bucket.
        dto.setStartTime(TimeUtils.getStartTime(dto.getStartTime(), TimeUtils.TimeEnum.DAY));
        dto.setEndTime(TimeUtils.getEndTime(dto.getEndTime(), TimeUtils.TimeEnum.DAY));
        // This axis is shared by every series, so each values list has exactly times.size()
        // entries and index i of any series belongs to times.get(i).
        List<Long> times = TimeUtils.getTimes(dto.getStartTime(), dto.getEndTime(), TimeUtils.TimeEnum.DAY);
        res.setTimes(times);

        List<ContrastDTO> reqs = dto.getDtos();
        List<FactorValuesDTO> valuesDTOS = new ArrayList<>();

        // A type other than 1, 2 or 3 adds nothing, so valuesDTOS can end up shorter than reqs.
        // Callers must match series by deviceName, not by position.
        for (ContrastDTO contrast : reqs) {
            FactorValuesDTO dto1 = new FactorValuesDTO();
            if (contrast.getType() == 1) {
                //液位站
                HsWaterLevelStation station = hsWaterLevelStationService.getById(contrast.getDeviceId());
                dto1.setDeviceName(station.getName() + "-液位");
                // All readings for the whole range are fetched in one query, and the per-day split
                // happens in memory in the helper.
                List<HsWaterLevelRealData> realData = hsWaterLevelRealDataService.list(
                        new LambdaQueryWrapper<HsWaterLevelRealData>()
                                .eq(HsWaterLevelRealData::getStationId, contrast.getDeviceId())
                                .between(HsWaterLevelRealData::getDataTimeLong, dto.getStartTime(), dto.getEndTime())
                );
                List<String> values = getWaterLevelValuesByTime(times, TimeUtils.TimeEnum.DAY, realData);
                dto1.setValues(values);
                valuesDTOS.add(dto1);
            } else if (contrast.getType() == 2) {
                //流量站
                HsWaterFlowStation station = hsWaterFlowStationService.getById(contrast.getDeviceId());
                List<HsWaterFlowRealData> realData = hsWaterFlowRealDataService.list(
                        new LambdaQueryWrapper<HsWaterFlowRealData>()
                                .eq(HsWaterFlowRealData::getStationId, contrast.getDeviceId())
                                .between(HsWaterFlowRealData::getDataTimeLong, dto.getStartTime(), dto.getEndTime())
                );
                // If factorName is neither of the two compared strings, the empty list stays in
                // place. The series is then still added, with no device name and no values.
                List<String> values = new ArrayList<>();
                if (contrast.getFactorName().equals("流量")) {
                    dto1.setDeviceName(station.getName() + "-流量");
                    values = getWaterFlowValuesByTime(times, TimeUtils.TimeEnum.DAY, realData);
                } else if (contrast.getFactorName().equals("流速")) {
                    dto1.setDeviceName(station.getName() + "-流速");
                    values = getWaterSpeedValuesByTime(times, TimeUtils.TimeEnum.DAY, realData);
                }
                dto1.setValues(values);
                valuesDTOS.add(dto1);
            } else if (contrast.getType() == 3) {
                //雨量站
                HsRainStation station = hsRainStationService.getById(contrast.getDeviceId());
                dto1.setDeviceName(station.getName() + "-雨量");
                // Rainfall is summed per day rather than averaged; see getRainValuesByTime.
                List<HsRainRealData> realData = hsRainRealDataService.list(
                        new LambdaQueryWrapper<HsRainRealData>()
                                .eq(HsRainRealData::getStationId, contrast.getDeviceId())
                                .between(HsRainRealData::getDataTimeLong, dto.getStartTime(), dto.getEndTime())
                );
                List<String> values = getRainValuesByTime(times, TimeUtils.TimeEnum.DAY, realData);
                dto1.setValues(values);
                valuesDTOS.add(dto1);
            }
        }
        res.setFactorValuesDTOS(valuesDTOS);
        return Result.success(res);
    }

    /**
     * Sums rainfall per bucket, starting each bucket at an axis entry and ending it where
     * TimeUtils.getEndTime places the end for timeEnum. Example: readings 0.5, 1.25 and 2 in one
     * bucket give a sum of 3.75 and the string "3.75". A bucket with no readings gives "-".
     */
    private List<String> getRainValuesByTime(List<Long> times, TimeUtils.TimeEnum timeEnum, List<HsRainRealData> realData) {
        List<String> values = new ArrayList<>();
        for (Long time : times) {
            // Both bounds are inclusive in the filter below, so a reading stamped exactly at
            // endTime counts in this bucket.
            Long endTime = TimeUtils.getEndTime(time, timeEnum);
            // The full realData list is scanned once per bucket, so the work grows as buckets
            // times readings.
            List<HsRainRealData> datas = realData.stream().filter(e -> (e.getDataTimeLong() >= time && e.getDataTimeLong() <= endTime)).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                // Each reading's rain level goes through Double.valueOf before it is added.
                Double sum = datas.stream().collect(Collectors.summingDouble(e -> Double.valueOf(e.getRainLevel())));
                if (null != sum) {
                    values.add(NumberUtil.roundStr(sum, 2));
                } else {
                    values.add("-");
                }
            } else {
                // Emitting "-" for an empty bucket keeps the values list the same length as times,
                // so positions stay aligned with the axis.
                values.add("-");
            }
        }
        return values;
    }

    /**
     * type picks the data kind as in factorContrastive, and timeType picks the granularity: 1
     * compares requested years by month, 2 compares requested months by day, and 3 compares
     * requested days by hour. Each requested timestamp gives one series, labelled with its period
     * rather than a station name.
     */
    @Override
    public Result<ContrastiveCurveDTO> sameTimeContrastive(SameTimeContrastiveDTO dto) {
        ContrastiveCurveDTO res = new ContrastiveCurveDTO();
        // If type or timeType matches no branch, the response carries an empty axis and no series.
        List<Long> times = new ArrayList<>();
        List<FactorValuesDTO> valuesDTOS = new ArrayList<>();
        if (dto.getType() == 1) {
            //液位站
            if (dto.getTimeType() == 1) {
                //各年中各月水位的曲线
                List<Long> reqTimes = dto.getTimes();//时间戳
                // Each timestamp is snapped to its year start, so two timestamps in the same year
                // yield two identical series.
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.YEAR);
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.YEAR);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getYearByLong(start));
                    // times is reassigned on every pass, so the response axis is the one built for
                    // the last requested year.
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.MONTH);
                    List<HsWaterLevelRealData> realData = hsWaterLevelRealDataService.list(
                            new LambdaQueryWrapper<HsWaterLevelRealData>()
                                    .eq(HsWaterLevelRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterLevelRealData::getDataTimeLong, start, end)
                    );
                    // Readings come from the year-wide query and are averaged per month by
                    // getWaterLevelValuesByTime.
                    List<String> values = getWaterLevelValuesByTime(times, TimeUtils.TimeEnum.MONTH, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 2) {
                //与这个月中各天的水位曲线
                List<Long> reqTimes = dto.getTimes();//时间戳
                // The first pass only collects each requested month's day list, to choose one axis
                // long enough for all of them.
                List<List<Long>> timesa = new ArrayList<>();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    Long end = TimeUtils.getEndTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    List<Long> times1 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    timesa.add(times1);
                }
                // Sorting by size ascending and taking the last element picks the longest day
                // list. For example, requesting February (28 day entries) and March (31) gives a
                // 31-entry axis. At least one requested time is needed: with none, get(-1) throws
                // IndexOutOfBoundsException.
                timesa = timesa.stream().sorted(Comparator.comparing(e -> e.size())).collect(Collectors.toList());
                times = timesa.get(timesa.size() - 1);

                for (Long reqTime : reqTimes) {
                    //每个月的开始结束时间戳
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.MONTH);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    // The month label from TimeUtils becomes the series name.
                    dto1.setDeviceName(TimeUtils.getMonthByLong(start));
                    //这个月中的所有天的时间戳
                    List<Long> times2 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    List<HsWaterLevelRealData> realData = hsWaterLevelRealDataService.list(
                            new LambdaQueryWrapper<HsWaterLevelRealData>()
                                    .eq(HsWaterLevelRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterLevelRealData::getDataTimeLong, start, end)
                    );
                    // Daily averages over this month's readings only.
                    List<String> values = getWaterLevelValuesByTime(times2, TimeUtils.TimeEnum.DAY, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 3) {
                //与这一天中的各小时的水位曲线
                List<Long> reqTimes = dto.getTimes();//时间戳
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.DAY);
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.DAY);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getDayByLong(start));
                    // An hour axis for this day. As in the year branch, the response keeps the
                    // list from the last requested day.
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.HOUR);
                    List<HsWaterLevelRealData> realData = hsWaterLevelRealDataService.list(
                            new LambdaQueryWrapper<HsWaterLevelRealData>()
                                    .eq(HsWaterLevelRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterLevelRealData::getDataTimeLong, start, end)
                    );
                    // Hourly averages of the level readings loaded for this day.
                    List<String> values = getWaterLevelValuesByTime(times, TimeUtils.TimeEnum.HOUR, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            }
        } else if (dto.getType() == 2) {
            //流量/流速
            if (dto.getTimeType() == 1) {
                // Mirrors the level branch, but factorName chooses between the flow and speed
                // helpers. Both helpers read the same flow-station rows.
                List<Long> reqTimes = dto.getTimes();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.YEAR);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getYearByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.YEAR);
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.MONTH);
                    List<HsWaterFlowRealData> realData = hsWaterFlowRealDataService.list(
                            new LambdaQueryWrapper<HsWaterFlowRealData>()
                                    .eq(HsWaterFlowRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterFlowRealData::getDataTimeLong, start, end)
                    );
                    List<String> values = new ArrayList<>();
                    // If factorName matches neither string, the series keeps an empty values list
                    // while still carrying its year label.
                    if (dto.getFactorName().equals("流量")) {
                        values = getWaterFlowValuesByTime(times, TimeUtils.TimeEnum.MONTH, realData);
                    } else if (dto.getFactorName().equals("流速")) {
                        values = getWaterSpeedValuesByTime(times, TimeUtils.TimeEnum.MONTH, realData);
                    }

                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 2) {
                //与月中的各天流量/流速的曲线
                List<Long> reqTimes = dto.getTimes();
                // Chooses the longest day axis, the same way as the level branch, before any
                // readings are loaded.
                List<List<Long>> timesa = new ArrayList<>();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    Long end = TimeUtils.getEndTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    List<Long> times1 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    timesa.add(times1);
                }
                // This takes the last element after sorting by size, so it needs at least one
                // requested month.
                timesa = timesa.stream().sorted(Comparator.comparing(e -> e.size())).collect(Collectors.toList());
                times = timesa.get(timesa.size() - 1);
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getMonthByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.MONTH);
                    // A per-month day list, so values align from day 1 of each month.
                    List<Long> times2 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    List<HsWaterFlowRealData> realData = hsWaterFlowRealDataService.list(
                            new LambdaQueryWrapper<HsWaterFlowRealData>()
                                    .eq(HsWaterFlowRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterFlowRealData::getDataTimeLong, start, end)
                    );
                    List<String> values = new ArrayList<>();
                    if (dto.getFactorName().equals("流量")) {
                        values = getWaterFlowValuesByTime(times2, TimeUtils.TimeEnum.DAY, realData);
                    } else if (dto.getFactorName().equals("流速")) {
                        values = getWaterSpeedValuesByTime(times2, TimeUtils.TimeEnum.DAY, realData);
                    }
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 3) {
                //与天中的各小时流量/流速曲线
                List<Long> reqTimes = dto.getTimes();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.DAY);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getDayByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.DAY);
                    // An hour axis for this day. The last requested day's list becomes the
                    // response axis.
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.HOUR);
                    List<HsWaterFlowRealData> realData = hsWaterFlowRealDataService.list(
                            new LambdaQueryWrapper<HsWaterFlowRealData>()
                                    .eq(HsWaterFlowRealData::getStationId, dto.getDeviceId())
                                    .between(HsWaterFlowRealData::getDataTimeLong, start, end)
                    );
                    // The values list stays empty unless factorName selects flow or speed.
                    List<String> values = new ArrayList<>();
                    if (dto.getFactorName().equals("流量")) {
                        values = getWaterFlowValuesByTime(times, TimeUtils.TimeEnum.HOUR, realData);
                    } else if (dto.getFactorName().equals("流速")) {
                        values = getWaterSpeedValuesByTime(times, TimeUtils.TimeEnum.HOUR, realData);
                    }
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            }
        } else if (dto.getType() == 3) {
            //雨量
            if (dto.getTimeType() == 1) {
                //各年中各月雨量的曲线
                List<Long> reqTimes = dto.getTimes();
                // Rainfall per month across each requested year, summed rather than averaged.
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.YEAR);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getYearByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.YEAR);
                    // The month axis of the last requested year is what the response returns.
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.MONTH);
                    List<HsRainRealData> realData = hsRainRealDataService.list(
                            new LambdaQueryWrapper<HsRainRealData>()
                                    .eq(HsRainRealData::getStationId, dto.getDeviceId())
                                    .between(HsRainRealData::getDataTimeLong, start, end)
                    );

                    List<String> values = getRainValuesByTime(times, TimeUtils.TimeEnum.MONTH, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 2) {
                //与月中的各天雨量的曲线
                List<Long> reqTimes = dto.getTimes();
                // Collects every requested month's day list so that the longest one can serve as
                // the shared axis.
                List<List<Long>> timesa = new ArrayList<>();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    Long end = TimeUtils.getEndTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    List<Long> times1 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    timesa.add(times1);
                }
                // The longest list wins. For example, April (30) and May (31) give a 31-entry
                // axis.
                timesa = timesa.stream().sorted(Comparator.comparing(e -> e.size())).collect(Collectors.toList());
                times = timesa.get(timesa.size() - 1);
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.MONTH);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getMonthByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.MONTH);
                    // Each month is summed on its own day list, so shorter months give shorter
                    // values lists.
                    List<Long> times2 = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.DAY);
                    List<HsRainRealData> realData = hsRainRealDataService.list(
                            new LambdaQueryWrapper<HsRainRealData>()
                                    .eq(HsRainRealData::getStationId, dto.getDeviceId())
                                    .between(HsRainRealData::getDataTimeLong, start, end)
                    );
                    List<String> values = getRainValuesByTime(times2, TimeUtils.TimeEnum.DAY, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            } else if (dto.getTimeType() == 3) {
                //与天中的各小时雨量曲线
                List<Long> reqTimes = dto.getTimes();
                for (Long reqTime : reqTimes) {
                    Long start = TimeUtils.getStartTime(reqTime, TimeUtils.TimeEnum.DAY);
                    FactorValuesDTO dto1 = new FactorValuesDTO();
                    dto1.setDeviceName(TimeUtils.getDayByLong(start));
                    Long end = TimeUtils.getEndTime(start, TimeUtils.TimeEnum.DAY);
                    // Hourly buckets for this day; the response keeps the last day's list.
                    times = TimeUtils.getTimes(start, end, TimeUtils.TimeEnum.HOUR);
                    List<HsRainRealData> realData = hsRainRealDataService.list(
                            new LambdaQueryWrapper<HsRainRealData>()
                                    .eq(HsRainRealData::getStationId, dto.getDeviceId())
                                    .between(HsRainRealData::getDataTimeLong, start, end)
                    );
                    // Hourly rainfall sums for the requested day.
                    List<String> values = getRainValuesByTime(times, TimeUtils.TimeEnum.HOUR, realData);
                    dto1.setValues(values);
                    valuesDTOS.add(dto1);
                }
            }
        }
        // times holds whichever axis the matching branch assigned last, or the initial empty list
        // when no branch ran.
        res.setTimes(times);
        res.setFactorValuesDTOS(valuesDTOS);
        return Result.success(res);
    }

    /**
     * Averages water level per bucket from inclusive start and end bounds, rounding to two
     * decimals. Example: readings 1.2 and 1.5 in one bucket average 1.35, which gives "1.35".
     * Empty buckets give "-", keeping one entry per axis time. It is public, unlike the other
     * helpers, and is called here for the day, month and hour granularities.
     */
    @SuppressWarnings("Duplicates")
    public List<String> getWaterLevelValuesByTime(List<Long> times, TimeUtils.TimeEnum tenum, List<HsWaterLevelRealData> realData) {
        List<String> values = new ArrayList<>();
        for (Long time : times) {
            // The bucket end depends on tenum, so the same helper serves hour, day and month axes.
            Long endTime = TimeUtils.getEndTime(time, tenum);
            List<HsWaterLevelRealData> datas = realData.stream().filter(e -> (e.getDataTimeLong() >= time && e.getDataTimeLong() <= endTime)).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                // Each reading's water level goes through Double.valueOf before averaging.
                Double average = datas.stream().collect(Collectors.averagingDouble(e -> Double.valueOf(e.getWaterLevel())));
                if (null != average) {
                    values.add(NumberUtil.roundStr(average, 2));
                } else {
                    values.add("-");
                }
            } else {
                values.add("-");
            }
        }
        return values;
    }

    /**
     * Averages flow per bucket, then divides by 1000 and rounds to five decimals. Example:
     * readings 2000 and 3000 average 2500, which becomes 2.5 and the string "2.50000".
     */
    @SuppressWarnings("Duplicates")
    private List<String> getWaterFlowValuesByTime(List<Long> times, TimeUtils.TimeEnum timeEnum, List<HsWaterFlowRealData> realData) {
        List<String> values = new ArrayList<>();
        for (Long time : times) {
            Long endTime = TimeUtils.getEndTime(time, timeEnum);
            // This is the same inclusive filter as the other helpers, repeated for every axis
            // entry over the whole realData list.
            List<HsWaterFlowRealData> datas = realData.stream().filter(e -> (e.getDataTimeLong() >= time && e.getDataTimeLong() <= endTime)).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                Double average = datas.stream().collect(Collectors.averagingDouble(e -> Double.valueOf(e.getFlow())));
                if (null != average) {
                    // The division by 1000 applies only to flow; the speed helper below does not
                    // scale its average.
                    values.add(NumberUtil.roundStr(average / 1000, 5));
                } else {
                    values.add("-");
                }
            } else {
                values.add("-");
            }
        }
        return values;
    }

    /**
     * Averages speed from the same flow-station rows, rounding to two decimals with no scaling.
     * Example: 0.84 and 0.86 average to 0.85, which gives "0.85".
     */
    @SuppressWarnings("Duplicates")
    private List<String> getWaterSpeedValuesByTime(List<Long> times, TimeUtils.TimeEnum timeEnum, List<HsWaterFlowRealData> realData) {
        List<String> values = new ArrayList<>();
        for (Long time : times) {
            Long endTime = TimeUtils.getEndTime(time, timeEnum);
            List<HsWaterFlowRealData> datas = realData.stream().filter(e -> (e.getDataTimeLong() >= time && e.getDataTimeLong() <= endTime)).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(datas)) {
                // The averaged value goes straight to rounding here.
                Double average = datas.stream().collect(Collectors.averagingDouble(e -> Double.valueOf(e.getSpeed())));
                values.add(NumberUtil.roundStr(average, 2));
            } else {
                // Empty buckets still give "-", so this list matches times in length like the
                // other helpers.
                values.add("-");
            }
        }
        return values;
    }
}
