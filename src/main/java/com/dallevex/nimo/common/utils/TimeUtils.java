/*
 * Static date and duration helpers: formatting epoch millis or second counts into clock strings,
 * calendar-day comparisons, parsing with caller-supplied SimpleDateFormat objects, ban notice text
 * from string resources, and gates stored through SharedPreferenceManager that let an action
 * through once per day or per period. getDateFormat hands out one yyyy-MM-dd HH:mm:ss formatter
 * per thread; reformatIfParsable, formatDefaultDate and formatDefaultTime share it, and
 * formatDefaultTime changes its zone for later calls on that thread. The parse helpers return 0,
 * false or the input instead of throwing ParseException.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 处理时间相关
 */
public abstract class TimeUtils {
    private static Calendar firstCalendar = Calendar.getInstance();
    private static Calendar secondCalendar = Calendar.getInstance();

    /**
     * Raw ThreadLocal giving each thread its own formatter, since a SimpleDateFormat holds mutable
     * state while it parses and formats.
     */
    private static ThreadLocal dateFormatHolder = new ThreadLocal();

    public abstract static class SECONDS {

        public static long toMillis(long duration) {
            return duration * 1000;
        }

    }

    /**
     * 获得两个Date之间相差的天数
     */
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        int startDay = cal.get(Calendar.DAY_OF_YEAR);
        int endDay = cal2.get(Calendar.DAY_OF_YEAR);

        int startYear = cal.get(Calendar.YEAR);
        int endYear = cal2.get(Calendar.YEAR);
        // Counts calendar days, not 24-hour spans: each full year from startYear up to endYear
        // adds 365 or 366 by the Gregorian leap rule, then the day-of-year difference is added. 31
        // Dec 2023 to 1 Jan 2024 gives 365 + (1 - 365) = 1. When startYear is later than endYear
        // the loop adds nothing and only the day-of-year difference is returned.
        if (startYear != endYear) {
            //不同年
            int sum = 0;
            for (int i = startYear; i < endYear; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    sum += 366;
                } else {
                    sum += 365;
                }
            }

            return sum + (endDay - startDay);
        } else {
            //同一年
            return endDay - startDay;
        }
    }

    /**
     * A ParseException is printed and 0 is returned, the same value as for today.
     */
    public static int daysFromNowParsed(String timeStr, SimpleDateFormat parser) {
        Date parsed = null;
        try{
            parsed = parser.parse(timeStr);
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return parsed != null ? daysBetween(parsed, new Date()) : 0;
    }

    /**
     * Parses with the per-thread formatter in whatever zone it currently has and re-renders with
     * formatterOut; any exception is logged and the input string returned.
     */
    public static String reformatIfParsable(String timeStr, SimpleDateFormat formatterOut) {
        try {
            Date parsed = getDateFormat().parse(timeStr);
            return parsed != null ? formatterOut.format(parsed) : timeStr;
        } catch (ParseException e){
            LogUtil.error("IsToday", e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.error("IsToday", e.getMessage());
        } catch (Exception e) {
            LogUtil.error("IsToday", e.getMessage());
        }
        return timeStr;
    }

    /**
     * Uses the per-thread formatter in its current zone; an empty result or any exception gives
     * the empty string.
     */
    public static String formatDefaultDate(long timeStamp) {
        try {
            Date date = new Date(timeStamp);
            String value = getDateFormat().format(date);
            return CommonUtil.isEmptyString(value) ? "" : value;
        } catch (IllegalArgumentException e) {
            LogUtil.error("IsToday", e.getMessage());
        } catch (Exception e) {
            LogUtil.error("IsToday", e.getMessage());
        }
        return "";
    }

    /**
     * The device zone stays set on the caller's formatter after the call; DateFormat.format takes
     * the boxed long as millis.
     */
    public static String formatWithLocalZone(long timeStamp, SimpleDateFormat fmt) {
        fmt.setTimeZone(TimeZone.getDefault());
        return fmt.format(timeStamp);
    }

    /**
     * Whole days, hours and minutes, leftover seconds dropped: 90061 gives 1d:01h:01m. Locale.US
     * keeps the digits ASCII.
     */
    public static String formatDaysHoursMinutes(long seconds) {
        long days = seconds / (60 * 60 * 24);
        seconds = seconds % (60 * 60 * 24);

        long hours = seconds / (60 * 60);
        seconds = seconds % (60 * 60);

        long minutes = seconds / 60;

        return String.format(Locale.US, "%dd:%02dh:%02dm", days, hours, minutes);
    }

    /**
     * Same split with seconds kept: 90061 gives 1d 01h 01min 01s.
     */
    public static String formatDaysHoursMinutesSeconds(long seconds){
        int days    = (int)(seconds / (60 * 60 * 24));
        seconds     = seconds % (60 * 60 * 24);

        int hours   = (int)(seconds / (60 * 60));
        seconds     = seconds % (60 * 60);

        int minutes = (int)(seconds / (60));
        seconds     = seconds % (60);

        return String.format(Locale.US, "%dd %02dh %02dmin %02ds",days, hours, minutes,seconds);
    }

    /**
     * format time as "mm:ss"
     * UTC for no timezone conversion
     * @param timestampInMilli
     */
    public static String formatMinutesSecondsUtc(long timestampInMilli) {
        // UTC fields map millis to clock fields with no offset. HOUR is the 0 to 11 field and is
        // folded into the minutes, so 3,725,000 ms gives 62:05, and from 12 hours up the hour part
        // starts again at 0.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(new Date(timestampInMilli));
        int hours   = cal.get(Calendar.HOUR);
        int mins    = cal.get(Calendar.MINUTE) + hours * 60;
        String strMins = String.valueOf(mins);
        if (mins < 10) {
            strMins = "0" + strMins;
        }
        int secs    = cal.get(Calendar.SECOND);
        String strSecs = String.valueOf(secs);
        if (secs < 10) {
            strSecs = "0" + strSecs;
        }
        return String.format("%1$s:%2$s", strMins, strSecs);
    }

    /**
     * format time as HH:MM:SS
     * UTC for no timezone conversion
     * @param timestampInMilli
     */
    public static String formatTimeOfDayUtc(long timestampInMilli) {
        // Uses the 0 to 23 hour field and prints it only when nonzero: 3,725,000 ms gives 01:02:05
        // and 125,000 gives 02:05; whole days are dropped.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(new Date(timestampInMilli));

        int hours = cal.get(Calendar.HOUR_OF_DAY);
        String strHours = String.valueOf(hours);
        if (hours < 10) {
            strHours = "0" + strHours;
        }

        int mins = cal.get(Calendar.MINUTE);
        String strMins = String.valueOf(mins);
        if (mins < 10) {
            strMins = "0" + strMins;
        }

        int secs = cal.get(Calendar.SECOND);
        String strSecs = String.valueOf(secs);
        if (secs < 10) {
            strSecs = "0" + strSecs;
        }

        if (hours > 0) {
            return String.format("%1$s:%2$s:%3$s", strHours, strMins, strSecs);
        }
        return String.format("%1$s:%2$s", strMins, strSecs);
    }


    public static String formatClock(long secondsInMilli) {
        // The input is split as a count of seconds: 3725 gives 62 and 5 here, 62 splits into 1 and
        // 2 below, and the result is 01:02:05; under 3600 only the last two fields print, so 125
        // gives 02:05.
        int seconds = (int) (secondsInMilli / 60);
        int mins    = (int) (secondsInMilli % 60);

        int hours   = seconds / 60;
        int remainder = seconds % 60;

        String strHours,strSeconds,strMins;

        if (hours > 0) {
            strHours = String.valueOf(hours);
            if (hours < 10) {
                strHours = "0" + strHours;
            }
            strSeconds = String.valueOf(remainder);
            if (remainder < 10) {
                strSeconds = "0" + strSeconds;
            }
            strMins = String.valueOf(mins);
            if (mins < 10) {
                strMins = "0" + strMins;
            }
            return String.format("%1$s:%2$s:%3$s", strHours, strSeconds, strMins);
        } else {
            strSeconds = String.valueOf(remainder);
            if (remainder < 10) {
                strSeconds = "0" + strSeconds;
            }
            strMins = String.valueOf(mins);
            if (mins < 10) {
                strMins = "0" + strMins;
            }
            return String.format("%1$s:%2$s", strSeconds, strMins);
        }

    }

    /**
     * Builds the thread's formatter on first use with Locale.ENGLISH; later calls on the same
     * thread get that instance, including any zone set on it.
     */
    public static SimpleDateFormat getDateFormat() {
        if (dateFormatHolder.get() == null) {
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
        }
        return (SimpleDateFormat) dateFormatHolder.get();
    }

    /**
     * The value is divided by 60 and checked against 1440 and 60, and each branch adds 1 to the
     * count shown: 90000 gives 90000/86400 + 1 = 2 days, 7200 gives 3 hours, 600 gives 11 minutes.
     * A null argument fails when unboxed.
     */
    public static String formatBanNotice(Integer minutes) {
        String banTimesTips;
        if (minutes / 60 >= 1440) {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.forbid_notice_day), String.valueOf(minutes / 60 / 60 / 24 + 1));
        } else if (minutes / 60 >= 60) {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.notalk_popup), String.valueOf(minutes / 60 / 60 + 1));
        } else {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.notalk_popup_min), String.valueOf(minutes / 60 + 1));
        }
        return banTimesTips;
    }

    /*
     * get start time of the day by milli time
     */
    public static long startOfDay(long timestampInMilli) {
        // Midnight of the same date in the device default zone, in millis.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampInMilli);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /*
     * parseToMillis a timeStr based on format, then return the timestampInMilli in milli seconds
     */
    public static long parseToMillis(String timeStr, SimpleDateFormat parser) {
        // A failed parse is printed and yields 0, the same as the epoch itself, so callers cannot
        // tell the two apart.
        Date parsed = null;
        try {
            parsed = parser.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (parsed != null) ? parsed.getTime() : 0;
    }

    /**
     * format timer as mm:ss
     * @param timestampInMilli
     */
    public static String formatElapsedTimer(long timestampInMilli) {
        long timeInSecond = timestampInMilli / 1000;
        // Long division happens before the widening to float, so residual is above 0 only from
        // 3600 s on: 3,725,000 ms gives 01:02:05 and 125,000 gives 02:05. HH starts again after 24
        // hours.
        float residual = timeInSecond / 3600;
        return TextHelper.formatTimestampInZone(timeInSecond, residual > 0 ? "HH:mm:ss" : "mm:ss", TimeZone.getTimeZone("UTC"), Locale.US);
    }

    /**
     * mark daily once
     * @param tag
     */
    public static boolean markDailyOnce(String tag) {
        // Returns true on the first call of each local calendar day for a tag, storing today's
        // date under living_preference; later calls that day return false.
        SimpleDateFormat  fmt = new SimpleDateFormat("yyyy-MM-dd");
        String cur = fmt.format(new Date(System.currentTimeMillis()));
        String last_time = SharedPreferenceManager.getString("living_preference", "last_time_date" + tag, "");
        if (!cur.equals(last_time)) {
            SharedPreferenceManager.putString("living_preference", "last_time_date" + tag, cur);
            return true;
        }
        return false;
    }

    /**
     * Packs the time into a number: period 525 uses month*100 + day (5 March is 305), 526 uses
     * day*100 + hour (the 5th at 14h is 514), and any other period uses 1. When cur minus the
     * stored value (0 if none) exceeds quota it stores cur + quota and returns true. With quota 0
     * and period 525, the first call on 5 March stores 305 and passes, later calls that day give 0
     * and fail, and 306 the next day passes; with the default 1 it passes once and then stays
     * shut.
     */
    public static boolean checkAndUpdateQuota(String quotaTag, String periodTag, int quota, int period) {
        Calendar c = Calendar.getInstance();
        int last_time = SharedPreferenceManager.getInt(quotaTag, periodTag, 0);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int cur;
        switch (period) {
            case 525:
                cur = day + month * 100;
                break;
            case 526:
                cur = day * 100 + hour;
                break;
            default:
                cur = 1;
                break;
        }
        if (cur - last_time > quota) {
            SharedPreferenceManager.putInt(quotaTag, periodTag, cur + quota);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares yyyy-MM-dd strings in the device zone, so only the calendar date matters.
     */
    public static boolean isSameDay(long timestampInMilli) {
        Date date = new Date(timestampInMilli);
        DateFormat of = new SimpleDateFormat("yyyy-MM-dd");
        String dateContent = of.format(date);
        String todayContent = of.format(new Date());
        if (dateContent.equals(todayContent)) {
            return true;
        }
        return false;
    }

    /*
     * return if parsable timeStr is today
     */
    public static boolean isParsedToday(String timeStr, SimpleDateFormat parser) {
        // A parse failure is logged and returns false; otherwise year and day of year must both
        // match today's in the default zone.
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar date = Calendar.getInstance();
        Date dateTime = null;
        try {
            dateTime = parser.parse(timeStr);
        } catch (ParseException e) {
            LogUtil.error("IsToday", e.getMessage());
            return false;
        }
        date.setTime(dateTime);

        boolean parsedYear = date.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        boolean parsedDay  = (date.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) == 0;
        return parsedYear && parsedDay;
    }

    /*
     * return if timestampInMilli corresponds to a date yesterday reference to current timestampInMilli
     */
    public static boolean isYesterday(long timestampInMilli) {
        // Uses calendar days, so 23:59 yesterday checked at 00:01 today counts as yesterday, two
        // minutes apart.
        return daysBetween(new Date(timestampInMilli), new Date()) == 1;
    }

    /**
     * format time to minutes:seconds string
     * @param time
     * @return minutes:seconds string ex: 17:18
     */
    public static String formatMinutesSecondsInt(int time) {
        // Negative input returns null; minutes are not folded into hours, so 3725 gives 62:05.
        if (time < 0) {
            return null;
        }

        int mins;
        int seconds;
        StringBuilder sb = new StringBuilder();
        mins = time / 60;
        seconds = time % 60;
        if (mins < 10) {
            sb.append(0);
        }
        sb.append(mins);
        sb.append(":");
        if (seconds < 10) {
            sb.append(0);
        }
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * Long variant of formatMinutesSecondsInt with the same output.
     */
    public static String formatMinutesSecondsLong(long time) {
        if (time < 0) {
            return null;
        }

        long mins;
        long seconds;
        StringBuilder sb = new StringBuilder();
        mins = time / 60;
        seconds = time % 60;
        if (mins < 10) {
            sb.append(0);
        }
        sb.append(mins);
        sb.append(":");
        if (seconds < 10) {
            sb.append(0);
        }
        sb.append(seconds);
        return sb.toString();
    }


    /**
     * format time to Hours:minutes:seconds string
     * @param time
     * @return [hours:]minutes:seconds string ex: 17:18
     */
    public static String formatHoursMinutesSeconds(long time) {
        // Hours print only when nonzero, padded to two digits: 3725 gives 01:02:05, 125 gives
        // 02:05, 360000 gives 100:00:00.
        if (time < 0) {
            return null;
        }

        long hours;
        long mins;
        long seconds;
        StringBuilder sb = new StringBuilder();
        mins = time / 60;
        hours = mins / 60;
        mins = mins % 60;
        seconds = time % 60;
        if (hours > 0) {
            if (hours < 10) {
                sb.append(0);
            }
            sb.append(hours);
            sb.append(":");
        }

        if (mins < 10) {
            sb.append(0);
        }
        sb.append(mins);
        sb.append(":");
        if (seconds < 10) {
            sb.append(0);
        }
        sb.append(seconds);
        return sb.toString();
    }


    /*
     * format to default time format in the local time zone
     */
    public static String formatDefaultTime(long timeStamp) {
        // Sets the thread's shared formatter to the device zone, which stays on it for later
        // reformatIfParsable and formatDefaultDate calls on this thread; any exception gives the
        // empty string.
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat fmt = TimeUtils.getDateFormat();
            fmt.setTimeZone(TimeZone.getDefault());
            return fmt.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化语音连麦禁言提示语
     *
     * @return
     */
    public static String formatVoiceBanToast(Integer minutes) {
        String banTimesTips;
        // Same thresholds as formatBanNotice without the added 1: 90000 shows 1 day, 7200 shows 2
        // hours, 600 shows 10 minutes.
        if (minutes / 60 >= 1440) {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_toast_day), String.valueOf(minutes / 60 / 60 / 24));
        } else if (minutes / 60 >= 60) {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_toast_hour), String.valueOf(minutes / 60 / 60));
        } else {
            banTimesTips = String.format(ResourceUtils.getString2(R.string.voiceroom_ban_connect_toast_min), String.valueOf(minutes / 60));
        }
        return banTimesTips;
    }

}
