/*
 * Turns a past time in milliseconds into a label from string resources: just now, minutes, hours,
 * yesterday or a day count under 30 days, then a plain date.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimePersonalityUtil {

    public static String getRelativeTimeText(long enterTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = CommonUtil.formatDateTime(enterTime);
        LogUtil.debugFormat("TimePersonalityUtil", "time=%s", CommonUtil.formatDate(enterTime));
        long now = new Date().getTime();
        long sub = now - enterTime;
        // A future time has a negative difference and lands here.
        if (sub < 1000 * 60) {
            return ResourceUtils.getString2(R.string.time_justnow);
        } else if (sub < 1000 * 60 * 60) {
            return String.format(ResourceUtils.getString2(R.string.time_minuteago), String.valueOf(toMinutes(sub)));
        } else if (sub < 1000 * 60 * 60 * 24) {
            return String.format(ResourceUtils.getString2(R.string.time_hourago), String.valueOf(toHours(sub)));
        } else if (sub < 1000L * 60 * 60 * 24 * 30) {
            // Counts calendar days, so 25 hours ago may be yesterday or 2 days; the time
            // round-trips through formatDateTime and this pattern, and a failed parse gives 0.
            int daysOfDiff = TimeUtils.daysFromNowParsed(time, simpleDateFormat);
            if (daysOfDiff == 1) {
                return ResourceUtils.getString2(R.string.time_yesterday);
            } else {
                return String.format(ResourceUtils.getString2(R.string.time_severaldaysago), String.valueOf(daysOfDiff));
            }
        } else {
            return CommonUtil.formatDate(enterTime);
        }
    }

    //将毫秒转化为分钟
    private static long toMinutes(long sub) {
        return sub / 1000 / 60;
    }

    //将毫秒转化为小时
    private static long toHours(long sub) {
        return sub / 1000 / 60 / 60;

    }

}
