/*
 * Formats chat message times relative to a given now. A same-day message shows hour and minute,
 * the previous day gets a localized yesterday prefix, and anything else uses the caller's
 * SimpleDateFormat. formatChatTimeRange applies the same rules but returns an empty string when a
 * message follows the previous one by under five minutes. Both work in the default time zone
 * through Calendar.
 */
package com.dallevex.nimo.im.utils;

import com.dallevex.nimo.im.R;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class TimeUtils {

    private static Calendar nowCalendar = Calendar.getInstance();
    private static Calendar tempCalendar = Calendar.getInstance();
    private static ThreadLocal cachedFormatter = new ThreadLocal();
    /**
     * 返回大于5min的聊天时间
     * @param nowTime 当前的时间
     * @param lastTime 上一条的时间
     * @param currentTime 这条消息的时间
     */
    public static String formatChatTimeRange(Date nowTime, long lastTime, long currentTime, SimpleDateFormat format) {
        // A gap under 300000 ms returns "", e.g. lastTime 0 with currentTime 240000. A negative
        // gap, where currentTime precedes lastTime, also returns "".
        if (currentTime - lastTime < 5 * 60 * 1000) {
            return "";
        }
        // These local calendars shadow the static fields, so each call works on its own instances.
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowTime);
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(new Date(currentTime));
        String timeStr;
        // A message from the year before can still be yesterday's, e.g. December 31 seen on January 1.
        int diffYear = nowCalendar.get(Calendar.YEAR) - tempCalendar.get(Calendar.YEAR);
        if (diffYear == 0 || diffYear == 1) {
            // diffDay is the message's day of year minus today's, minus the length of the
            // message's year when it is from last year. For example, Dec 31 of a 365-day year seen
            // on Jan 1 gives 365 - 1 - 365 = -1.
            int diffDay = tempCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) - diffYear * tempCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Minutes are zero-padded but the hour is not, e.g. 9:05.
            String min = tempCalendar.get(Calendar.MINUTE) < 10 ? "0" + tempCalendar.get(Calendar.MINUTE) : "" + tempCalendar.get(Calendar.MINUTE);
            if (diffDay == 0) {
                timeStr = tempCalendar.get(Calendar.HOUR_OF_DAY) + ":" + min;
            } else if (diffDay == -1) {
                timeStr = ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), R.string.yesterday) + " " + tempCalendar.get(Calendar.HOUR_OF_DAY) + ":" + min;
            } else {
                // A message two or more days old, or one on a future day (diffDay > 0), uses the
                // supplied format. DateFormat.format reads the long as milliseconds.
                timeStr = format.format(currentTime);
            }
        } else {
            timeStr = format.format(currentTime);
        }
        return timeStr;
    }

    //消息 时间显示
    public static String formatChatTime(Date nowTime, long timestamp, SimpleDateFormat format) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowTime);
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(new Date(timestamp));
        String timeStr;
        // A message from the year before can still be yesterday's, e.g. December 31 seen on January 1.
        int diffYear = nowCalendar.get(Calendar.YEAR) - tempCalendar.get(Calendar.YEAR);
        if (diffYear == 0 || diffYear == 1) {
            // Same day arithmetic as formatChatTimeRange, but without the five-minute check, so
            // every timestamp gets a label.
            int diffDay = tempCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) - diffYear * tempCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            String min = tempCalendar.get(Calendar.MINUTE) < 10 ? "0" + tempCalendar.get(Calendar.MINUTE) : "" + tempCalendar.get(Calendar.MINUTE);
            if (diffDay == 0) {
                timeStr = tempCalendar.get(Calendar.HOUR_OF_DAY) + ":" + min;
            } else if (diffDay == -1) {
                timeStr =  ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), R.string.yesterday) + " " + tempCalendar.get(Calendar.HOUR_OF_DAY) + ":" + min;
            } else {
                timeStr = format.format(timestamp);
            }
        } else {
            timeStr = format.format(timestamp);
        }

        return timeStr;
    }
}
