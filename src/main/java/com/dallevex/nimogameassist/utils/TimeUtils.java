/*
 * Formats epoch milliseconds into four fixed patterns and parses two of them back, all through
 * shared static DateFormat instances that use the default locale and time zone. The format and
 * parse wrappers delegate to formatTime and parseTime, and parseTime reports failure as -1.
 * getMillisBefore2020 counts the milliseconds left before the start of 2020 in the local calendar.
 */
package com.dallevex.nimogameassist.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /* yyyy-MM-dd HH:mm:ss */
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /* dd-MM-yyyy */
    private static final DateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy");

    /* yyyyMMdd */
    private static final DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    /* yyyyMMddHHmmss */
    private static final DateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static String formatDateTime(long millis) {
        return formatTime(millis, dateTimeFormat);
    }

    /**
     * 时间格式为日-月-年
     * **/
    public static String formatDate(long millis) {
        return formatTime(millis, dayMonthYearFormat);
    }

    public static String formatCompactDateWithId(long millis) {
        // The epoch milliseconds are appended directly after the yyyyMMdd digits with no
        // separator, so the result is eight date digits followed by the full millisecond count.
        return formatTime(millis, compactDateFormat) + millis;
    }

    public static String formatCompactDateTime(long millis) {
        return formatTime(millis, compactDateTimeFormat);
    }

    public static String formatTime(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long parseDateTime(String date) {
        return parseTime(date, dateTimeFormat);
    }

    public static long parseDate(String date) {
        return parseTime(date, dayMonthYearFormat);
    }

    /**
     * Returns how long remains until midnight on the first day of 2020 in the default time zone,
     * or -1 once that moment has passed or been reached.
     */
    public static long getMillisBefore2020() {
        Calendar cal = Calendar.getInstance();
        Calendar cal2020 = Calendar.getInstance();
        cal2020.set(Calendar.YEAR, 2020);
        cal2020.set(Calendar.MONTH, 0);
        cal2020.set(Calendar.DAY_OF_MONTH, 1);
        cal2020.set(Calendar.HOUR_OF_DAY, 0);
        cal2020.set(Calendar.MINUTE, 0);
        cal2020.set(Calendar.SECOND, 0);
        if (cal.before(cal2020)) {
            return cal2020.getTimeInMillis() - cal.getTimeInMillis();
        }
        return -1;
    }

    public static long parseTime(String date, DateFormat format) {
        try {
            // Parsing may stop before the end of the string, so trailing text after a valid date
            // is ignored; text that does not match the pattern yields -1.
            Date dateObj = format.parse(date);
            return dateObj.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
