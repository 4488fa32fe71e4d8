/*
 * Converts UTC server timestamps to epoch milliseconds and formats them as local dates, including
 * a relative "friendly" form. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.evratix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 服务器时间为 UTC 的 "yyyy-MM-dd HH:mm:ss"，显示用本地时间
 */
public final class TimeUtils {

    /**
     * The durations in milliseconds used to sort a time difference into its bucket.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /**
     * UTC 时间转本地毫秒数；解析不了时为 0
     */
    public static long utc2LocalLong(String utcTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The parser reads the string as UTC, while format() prints in the device's default zone,
        // which gives local display.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Replacing 'T' also accepts "2018-03-05T06:20:00". A null input throws
            // NullPointerException, which is caught below along with parse errors and gives 0.
            return format.parse(utcTime.replace('T', ' ')).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /**
     * 2018-03-05 14:20
     */
    public static String getStandardTimeWithYeay(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String getYeayMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 两个时间相差的整天数
     */
    public static int getifferenceDays(long time1, long time2) {
        // Truncates and ignores order: 47 hours apart in either direction is 1 day.
        return (int) (Math.abs(time1 - time2) / DAY);
    }

    /**
     * 刚刚、N分钟前、N小时前、昨天 HH:mm、MM-dd（今年）、yyyy-MM-dd
     */
    public static String getTimeFriendlyNormal(String utcTime) {
        return getTimeFriendlyNormal(utc2LocalLong(utcTime));
    }

    public static String getTimeFriendlyNormal(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A time in the future has a negative diff and also lands here.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division: 150000 ms gives 2分钟前.
            return diff / MINUTE + "分钟前";
        }
        // Midnight at the start of today in the device's zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (time >= today.getTimeInMillis()) {
            // Earlier today and at least an hour ago: for example, 3.5 hours gives 3小时前.
            return diff / HOUR + "小时前";
        }
        // The window from yesterday's midnight to today's midnight.
        if (time >= today.getTimeInMillis() - DAY) {
            return format("昨天 HH:mm", time);
        }
        // Older times show month and day when they fall in the current calendar year, and the full
        // date otherwise.
        return format(format("yyyy", time).equals(format("yyyy", now)) ? "MM-dd" : "yyyy-MM-dd", time);
    }
}
