/*
 * Converts between epoch milliseconds and LocalDateTime in the system zone, and splits time into
 * year, month, day or hour buckets. start() moves a time back to the beginning of its bucket, and
 * plus() steps one bucket forward. getStartTime, getEndTime and getTimes convert millis to
 * LocalDateTime, apply these two, and convert back. The formatters are shared static constants,
 * which DateTimeFormatter allows because it is immutable.
 */
package com.valdanix.hs.common.utils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间工具：毫秒时间戳与 LocalDateTime 互转、按年/月/日/小时取区间起止与刻度、格式化。
 * 均按系统默认时区计算。
 */
public class TimeUtils {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAYS = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter YEAR = DateTimeFormatter.ofPattern("yyyy");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * 时间粒度
     */
    public enum TimeEnum {
        YEAR, MONTH, DAY, HOUR
    }

    /**
     * 当前时间
     */
    public static LocalDateTime getNowLocalDateTime() {
        return LocalDateTime.now();
    }

    /**
     * LocalDateTime 转毫秒时间戳
     */
    public static Long getTimestampOfDateTime(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 毫秒时间戳转 LocalDateTime
     */
    public static LocalDateTime getTimestampOfDateTime(Long time) {
        // A null Long throws NullPointerException on unboxing in Instant.ofEpochMilli. The two
        // overloads differ only by parameter type.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
    }

    /**
     * time 所在年/月/日/小时的第一毫秒，例如 DAY 得当天 00:00:00.000
     */
    public static Long getStartTime(Long time, TimeEnum timeEnum) {
        return getTimestampOfDateTime(start(getTimestampOfDateTime(time), timeEnum));
    }

    /**
     * time 所在年/月/日/小时的最后一毫秒，例如 DAY 得当天 23:59:59.999
     */
    public static Long getEndTime(Long time, TimeEnum timeEnum) {
        LocalDateTime start = start(getTimestampOfDateTime(time), timeEnum);
        // The end is the next bucket's start minus 1 ms, so month lengths and leap years come from
        // plusMonths and plusYears. For example, a leap-year February ends on the 29th at
        // 23:59:59.999.
        return getTimestampOfDateTime(plus(start, timeEnum)) - 1;
    }

    /**
     * start 到 end 之间每个年/月/日/小时的起始时间戳，从 start 所在的那一段开始，至 end 所在的那一段为止
     */
    public static List<Long> getTimes(Long start, Long end, TimeEnum timeEnum) {
        List<Long> times = new ArrayList<>();
        LocalDateTime t = start(getTimestampOfDateTime(start), timeEnum);
        // The check is inclusive and compares bucket starts. So DAY from 10:00 on one day to 09:00
        // two days later gives three midnights. An end before the start's bucket gives an empty
        // list.
        while (getTimestampOfDateTime(t) <= end) {
            times.add(getTimestampOfDateTime(t));
            t = plus(t, timeEnum);
        }
        return times;
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return LocalDateTime.now().format(TIME);
    }

    /**
     * 当前日期，格式 yyyyMMdd
     */
    public static String getDays() {
        return LocalDateTime.now().format(DAYS);
    }

    /**
     * 时间戳所在年，格式 yyyy
     */
    public static String getYearByLong(Long time) {
        return getTimestampOfDateTime(time).format(YEAR);
    }

    /**
     * 时间戳所在月，格式 yyyy-MM
     */
    public static String getMonthByLong(Long time) {
        return getTimestampOfDateTime(time).format(MONTH);
    }

    /**
     * 时间戳所在日，格式 yyyy-MM-dd
     */
    public static String getDayByLong(Long time) {
        return getTimestampOfDateTime(time).format(DAY);
    }

    /**
     * 毫秒时长转文字，例如 90061000 得 "1天1小时1分钟1秒"，不足一秒得 "0秒"
     */
    public static String getTimeStrByLong(Long millis) {
        // Division truncates, so 1999 ms gives "1秒". Parts equal to zero are skipped, so 3600000
        // gives "1小时" alone. "秒" is added only when seconds are nonzero or nothing else was
        // written.
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        if (secs > 0 || sb.length() == 0) {
            sb.append(secs).append("秒");
        }
        return sb.toString();
    }

    private static LocalDateTime start(LocalDateTime time, TimeEnum timeEnum) {
        switch (timeEnum) {
            case YEAR:
                // Truncating to days first sets the time to 00:00; then the date moves to the
                // first day of the year or month.
                return time.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1);
            case MONTH:
                return time.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
            case DAY:
                return time.truncatedTo(ChronoUnit.DAYS);
            // The default branch serves HOUR. A null timeEnum throws NullPointerException at the
            // switch.
            default:
                return time.truncatedTo(ChronoUnit.HOURS);
        }
    }

    private static LocalDateTime plus(LocalDateTime time, TimeEnum timeEnum) {
        switch (timeEnum) {
            case YEAR:
                return time.plusYears(1);
            case MONTH:
                return time.plusMonths(1);
            case DAY:
                return time.plusDays(1);
            default:
                return time.plusHours(1);
        }
    }
}
