package com.dallevex.nimo.usersystem.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 *     desc   : 关于时间的工具类
 * </pre>
 */

public class TimeUtils {

    @SuppressLint("SimpleDateFormat")
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String DAY_MONTH_YEAR_PATTERN = "dd-MM-yyyy";

    private static final String COMPACT_DATE_PATTERN = "yyyyMMdd";

    private static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 将1970年至今的毫秒数转成 yyyy-MM-dd 格式的时间
     *
     * @param unixTime 毫秒
     * @return yyyy-MM-dd
     */
    public static String formatDate(long unixTime) {
        // Each call builds its own SimpleDateFormat, because instances are not thread-safe. Output
        // uses the default time zone and locale.
        return formatMillis(unixTime, new SimpleDateFormat(DATE_PATTERN));
    }

    /**
     * 将1970年至今的豪秒数转成 yyyy-MM-dd HH:mm:ss 格式的时间
     *
     * @param unixTime 毫秒
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long unixTime) {
        return formatMillis(unixTime, new SimpleDateFormat(DATE_TIME_PATTERN));
    }

    /**
     * 将1970年至今的豪秒数转成 dd-MM-yyyy 格式的时间
     *
     * @param unixTime 毫秒
     * @return dd-MM-yyyy
     */
    public static String formatDayMonthYear(long unixTime) {
        return formatMillis(unixTime, new SimpleDateFormat(DAY_MONTH_YEAR_PATTERN));
    }

    /**
     * 将1970年至今的豪秒数转成 yyyyMMdd 格式的日期，并在后面拼接该毫秒数
     *
     * @param unixTime 毫秒
     * @return yyyyMMdd + 毫秒数
     */
    public static String formatCompactDateWithMillis(long unixTime) {
        // The raw millisecond value is appended after the date. In a UTC zone, 1577836800000 gives
        // "20200101" followed by "1577836800000".
        return formatMillis(unixTime, new SimpleDateFormat(COMPACT_DATE_PATTERN)) + unixTime;
    }

    /**
     * 将1970年至今的豪秒数转成 yyyyMMddHHmmss 格式的时间
     *
     * @param unixTime 毫秒
     * @return yyyyMMddHHmmss
     */
    public static String formatCompactDateTime(long unixTime) {
        return formatMillis(unixTime, new SimpleDateFormat(COMPACT_DATE_TIME_PATTERN));
    }

    /**
     * 将时间转成 由format 参数决定具体格式的时间
     *
     * @param unixTime 毫秒
     * @param format   由SimpleDateFormat 指定 格式
     * @return 返回由format决定格式的时间
     */
    public static String formatMillis(long unixTime, DateFormat format) {
        return format.format(new Date(unixTime));
    }

    /**
     * @param dateTime 日期字符串 格式为 yyyy-MM-dd HH:mm:ss
     * @return 返回 时间
     */
    public static long parseDateTime(String dateTime) {
        return parseMillis(dateTime, new SimpleDateFormat(DATE_TIME_PATTERN));
    }

    /**
     * @param dayMonthYear 日期字符串 格式为 dd-MM-yyyy
     * @return 返回 时间
     */
    public static long parseDayMonthYear(String dayMonthYear) {
        return parseMillis(dayMonthYear, new SimpleDateFormat(DAY_MONTH_YEAR_PATTERN));
    }

    /**
     * 获取从现在时间到2020年所经历的毫秒，如果在2020年以后则返回 -1
     */
    public static long getMillisBefore2020() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar thisYearCalendar = Calendar.getInstance();
        thisYearCalendar.set(Calendar.YEAR, 2020);
        // Calendar months are zero-based, so 0 is January. MILLISECOND is not reset, so the target
        // keeps the current millisecond part (0 to 999).
        thisYearCalendar.set(Calendar.MONTH, 0);
        thisYearCalendar.set(Calendar.DAY_OF_MONTH, 1);
        thisYearCalendar.set(Calendar.HOUR_OF_DAY, 0);
        thisYearCalendar.set(Calendar.MINUTE, 0);
        thisYearCalendar.set(Calendar.SECOND, 0);

        // Returns -1 once the current time is at or past the target.
        if (currentCalendar.before(thisYearCalendar)) {
            return thisYearCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
        }

        return -1;
    }

    /**
     * @param date 判断是否为成年人，是否满18岁
     * @return true表示为成年人， false表示未成年人
     */
    public static boolean isAdult(long date ) {
        Date dateBirthDay = new Date(date);

        Calendar now = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTime(dateBirthDay);

        // Compares calendar year, then month, then day of month in the default time zone. The 18th
        // birthday itself counts as adult: someone born 2000-05-10 is adult from 2018-05-10.
        Integer yearSub = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        if (yearSub > 18) {
            return true;
        } else if (yearSub < 18) {
            return false;
        } else {
            Integer monthSub = now.get(Calendar.MONTH) - birthDay.get(Calendar.MONTH);
            if (monthSub > 0) {
                return true;
            } else if (monthSub < 0) {
                return false;
            } else {
                Integer daySub = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
                if (daySub >= 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * @param strTime  用来解析的日期字符串
     * @param dateFormat 用来解析的 DateFormat
     * @return 返回已解析字符串的时间，如果解析失败，则返回-1L
     */
    public static long parseMillis(String strTime, DateFormat dateFormat) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over
            // ("2020-13-01" gives a January 2021 date). Parsing stops at the end of the match, so
            // trailing text is ignored. A ParseException yields -1L.
            Date date = dateFormat.parse(strTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * @param year  e.g. 1995
     * @param month e.g. 12
     * @param day   e.g. 31
     * @return dd-MM-yyyy
     */
    public static String formatDateFromParts(int year, int month, int day) {
        // Date(int, int, int) takes the year minus 1900 and a zero-based month, so (1995, 12, 31)
        // becomes Date(95, 11, 31) and prints 31-12-1995.
        return new SimpleDateFormat(DAY_MONTH_YEAR_PATTERN).format(new Date(year - 1900, month - 1, day));
    }
}
