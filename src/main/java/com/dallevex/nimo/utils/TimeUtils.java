/*
 * Date and time helpers built on default-time-zone Calendar and SimpleDateFormat objects: age
 * checks, day counts between dates, formatting timestamps and durations into fixed patterns,
 * parsing strings to milliseconds, and building a time-zone id from the current offset. Parsing
 * goes through parseTime, which logs a ParseException and returns -1 instead of throwing;
 * isAdultByBirthString and parseDashDateToMillis pass their dd-MM-yyyy strings through it. Each
 * method builds its own Calendar or format, except formatWith and formatInDefaultZone, which use
 * the one the caller passes.
 */
package com.dallevex.nimo.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimeUtils {
    private static Calendar calendar;
    private static Calendar calendarTemp;
    private static ThreadLocal threadLocalCache;

    /**
     * Compares now with the birth instant field by field: year difference first (field 1), then
     * month (2), then day of month (5), so the result turns true on the 18th birthday. Example:
     * born 10-05-2006 and today 10-05-2024 gives differences 18, 0, 0, so true; today 09-05-2024
     * gives a day difference of -1, so false.
     */
    public static boolean isAdult(long birthMillis) {
        Date date = new Date(birthMillis);
        Calendar calInstance = Calendar.getInstance();
        Calendar tempCalendarInstance = Calendar.getInstance();
        tempCalendarInstance.setTime(date);
        int i = calInstance.get(1) - tempCalendarInstance.get(1);
        if (i > 18) {
            return true;
        } else if (i < 18) {
            return false;
        } else {
            i = calInstance.get(2) - tempCalendarInstance.get(2);
            if (i > 0) {
                return true;
            } else if (i < 0) {
                return false;
            } else {
                return calInstance.get(5) - tempCalendarInstance.get(5) < 0 ? false : true;
            }
        }
    }

    public static boolean isAdultByBirthString(String birthDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        // If parsing fails, parseTime's -1 is passed on to isAdult as a timestamp.
        return isAdult(parseTime(birthDate, sdf));

    }

    /**
     * Returns true when timeMillis lies strictly before the current time, because it tests now
     * minus timeMillis greater than zero; an equal time gives false.
     */
    public static boolean isAfterNow(long timeMillis) {
        Date date = new Date(timeMillis);
        Calendar calInstance = Calendar.getInstance();
        Calendar tempCalendarInstance = Calendar.getInstance();
        tempCalendarInstance.setTime(date);
        return ((calInstance.getTimeInMillis() - timeMillis) > 0);
    }

    /**
     * Counts calendar days by day of year (field 6), ignoring time of day; across years it adds
     * 365 or 366 for each year from the first up to the second, using the Gregorian leap rule.
     * Example: 31-12-2023 (day 365) to 01-01-2024 (day 1) adds 365 for 2023, then 1 - 365, giving
     * 1.
     */
    public static int daysBetween(Date date, Date date2) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(date);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(date2);

        int firstDayInYear = firstCalendar.get(6);
        int secondDayInYear = secondCalendar.get(6);
        int firstYear = firstCalendar.get(1);
        int secondYear = secondCalendar.get(1);

        if (firstYear != secondYear) {
            int daysBetween = 0;
            while (firstYear < secondYear) {
                if ((firstYear % 4 == 0 && firstYear % 100 != 0)
                        || (firstYear % 400 == 0)) {
                    daysBetween += 366;
                } else {
                    daysBetween += 365;
                }
                firstYear++;
            }
            return daysBetween + (secondDayInYear - firstDayInYear);
        } else {
            return secondDayInYear - firstDayInYear;
        }
    }

    /**
     * Uses the same year-crossing sum as daysBetween; only the same-year branch also looks at hour
     * and minute.
     */
    public static int daysBetweenExact(Date firstDate, Date secondDate) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(firstDate);

        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(secondDate);

        int firstHour = firstCalendar.get(Calendar.HOUR_OF_DAY);
        int firstMin = firstCalendar.get(Calendar.MINUTE);
        int secondHour = secondCalendar.get(Calendar.HOUR_OF_DAY);
        int secondMin = secondCalendar.get(Calendar.MINUTE);

        int firstDayInYear = firstCalendar.get(6);
        int secondDayInYear = secondCalendar.get(6);
        int firstYear = firstCalendar.get(1);
        int secondYear = secondCalendar.get(1);
        if (firstYear != secondYear) {
            int daysBetween = 0;
            while (firstYear < secondYear) {
                if ((firstYear % 4 == 0 && firstYear % 100 != 0)
                        || (firstYear % 400 == 0)) {
                    daysBetween += 366;
                } else {
                    daysBetween += 365;
                }
                firstYear++;
            }
            return daysBetween + (secondDayInYear - firstDayInYear);
        } else {
            // 不精确计算天数,比如第一天晚上为第一天,第二天早上为第二天相差一天.
            // 实际可算作相差两天,因此需要另外一个判断.
            int value = secondDayInYear - firstDayInYear;
            // Gaps of zero or one day are returned as they are; larger gaps lose a day when the
            // second time of day is earlier than the first. Example: day 10 at 20:00 to day 13 at
            // 08:00 gives 3, and 8 < 20 makes it 2; day 13 at 20:30 keeps 3.
            if (value <= 1) {
                return value;
            } else {
                if (secondHour > firstHour) {
                    return value;
                } else if (secondHour == firstHour) {
                    if (secondMin >= firstMin) {
                        return value;
                    }
                    return value - 1;
                }
                return value - 1;
            }
        }
    }

    /**
     * Counts days from the parsed date to now through daysBetweenExact, so past dates give
     * positive counts; a parse failure is logged and returns 0.
     */
    public static int daysSince(String currentAndDestinationTime, SimpleDateFormat simpleDateFormat) {
        Date destinationDate = null;

        try {
            destinationDate = simpleDateFormat.parse(currentAndDestinationTime);
        } catch (ParseException e) {
            LogUtil.error("TimeUtils", e.getMessage());
        }

        if (destinationDate != null) {
            Date currentDate = new Date();

            return daysBetweenExact(destinationDate, currentDate);
        }

        return 0;
    }

    public static String formatDate(int year, int month, int day) {
        return formatDateWithPattern(year, month, day, "dd-MM-yyyy");
    }

    public static String formatDateWithPattern(int year, int month, int day, String format) {
        // The deprecated Date(year - 1900, month - 1, day) constructor works in the default zone,
        // so month is 1-based here: formatDate(2024, 3, 5) gives "05-03-2024".
        return new SimpleDateFormat(format).format(new Date(year - 1900, month - 1, day));
    }

    public static String formatInDefaultZone(long time, SimpleDateFormat dateFormat) {
        // Sets the time zone on the caller's format object, and that setting stays on it after the
        // call.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(time);
    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds, each padded to two digits: 90061
     * gives "01:01:01:01". Locale.US keeps ASCII digits whatever the default locale is.
     */
    public static String formatDurationDhms(long seconds) {
        long days = seconds / 86400;
        long remainder = seconds % 86400;
        long hours = remainder / 3600;
        remainder = remainder % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return String.format(Locale.US, "%02d:%02d:%02d:%02d", days, hours, minutes, secs);
    }

    /**
     * Hours are not capped at 24: 90061 seconds gives "25:01:01".
     */
    public static String formatDurationHms(long seconds) {
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * getTimezoneOffset gives minutes behind UTC, so zones east of UTC are negative, matching the
     * reversed sign of Etc/GMT ids: UTC+8 gives -480, then -8, then "Etc/GMT-8". Integer division
     * truncates, so -330 minutes gives "Etc/GMT-5".
     */
    public static String getTimeZoneId() {
        Date now = new Date();
        int rawOffset = now.getTimezoneOffset();
        int _rawOffset = rawOffset / 60;
        String ss = "Etc/GMT";
        ss += _rawOffset < 0 ? "-" : "+";
        ss += Math.abs(Math.round(_rawOffset));
        // for Etc/GMT+0 format
        return _rawOffset == 0 ? ss.replace("+0", "") : ss;
    }

    /**
     * Zero or negative timestamps give false; otherwise year, month and day of month are compared
     * with now in the default time zone.
     */
    public static boolean isSameDay(long timeStamp) {

        boolean result = false;
        if (timeStamp <= 0) {
            return result;
        }

        Calendar now = Calendar.getInstance();
        Calendar param = Calendar.getInstance();
        param.setTime(new Date(timeStamp));
        if (now.get(Calendar.YEAR) == param.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == param.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == param.get(Calendar.DAY_OF_MONTH)) {
            result = true;
        }
        return result;
    }

    static {
        calendar = Calendar.getInstance();
        calendarTemp = Calendar.getInstance();
        threadLocalCache = new ThreadLocal();
    }

    /**
     * 功能: 日期格式转化
     */
    public static String formatWith(long timeStamp, DateFormat dateFormat) {
        return dateFormat.format(new Date(timeStamp));
    }

    /**
     * @Function formatDashDate
     * @Description 解析为 dd-MM-yyyy
     */
    public static String formatDashDate(long timeStamp) {
        return formatWith(timeStamp, new SimpleDateFormat("dd-MM-yyyy"));
    }

    /**
     * @Function formatDayKey
     * @Description 解析为 yyyyMMdd + timeStamp
     */
    public static String formatDayKey(long timeStamp) {
        // The raw millisecond digits follow the eight-digit local date directly, with no
        // separator.
        return formatWith(timeStamp, new SimpleDateFormat("yyyyMMdd")) + timeStamp;
    }

    /**
     * @Function formatCompactDateTime
     * @Description 解析为 yyyyMMddHHmmss
     */
    public static String formatCompactDateTime(long timeStamp) {
        return formatWith(timeStamp, new SimpleDateFormat("yyyyMMddHHmmss"));
    }

    /**
     * @Function parseTime
     * @Description 输入时间解析
     */
    public static long parseTime(String input, DateFormat dateFormat) {
        // Only ParseException is caught here; it is logged and -1 is returned.
        try {
            return dateFormat.parse(input).getTime();
        } catch (ParseException e) {
            LogUtil.error("TimeUtils", e.getMessage());
        }
        return -1L;
    }

    /**
     * @Function parseDashDateToMillis
     * @Description 输入时间解析
     */
    public static long parseDashDateToMillis(String input) {
        return parseTime(input, new SimpleDateFormat("dd-MM-yyyy"));
    }

    /**
     * 功能: 获取今天 0 点的时间戳
     */
    public static long todayStartMillis() {
        // Zeroing seconds, minutes, hours and milliseconds of the current time gives local
        // midnight at the start of today.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }
}
