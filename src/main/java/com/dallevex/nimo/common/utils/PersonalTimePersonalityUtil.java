/*
 * Turns an epoch-millisecond timestamp into a localized relative label such as "just now",
 * minutes, hours, yesterday or several days ago. Timestamps 30 days old or older fall back to a
 * plain formatted date. Thresholds compare the gap between now and the timestamp in milliseconds.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PersonalTimePersonalityUtil {

    public static String formatTimeAgo(long time){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String stringTime = CommonUtil.formatDateTime(time);
        LogUtil.debugFormat("TimePersonalityUtil", "time=%s", CommonUtil.formatDate(time));

        Date todate = new Date();
        long difms = todate.getTime() - time;
        // A timestamp in the future gives a negative gap, which lands here as "just now".
        if (difms < 1*60*1000){
            return ResourceUtils.getString2(R.string.time_justnow);
        }
        else if(difms < 60*60*1000){
            // Truncating division, e.g. a gap of 150000 ms gives 2 minutes.
            long minute = toMinutes(difms);
            return String.format(ResourceUtils.getString2(R.string.time_minuteago), String.valueOf(minute));
        }
        else if(difms < 24*60*60*1000){
            long l = toHours(difms);
            return String.format(ResourceUtils.getString2(R.string.time_hourago), String.valueOf(l));
        }
        else if(difms < 30*24*60*60*1000L){
            // Days are counted by TimeUtils.daysSince from the formatted "yyyy-MM-dd HH:mm:ss"
            // string, not from the raw gap.
            int d = com.dallevex.nimo.utils.TimeUtils.daysSince(stringTime, sdf);
            if(d == 1)
                return ResourceUtils.getString2(R.string.time_yesterday);
            else {
                LogUtil.debugWithTag("TimePersonalityUtil", "TimePersonalityUtil : format day: "+d);
                return String.format(ResourceUtils.getString2(R.string.time_severaldaysago), String.valueOf(d));
            }
        }
        else {
            return CommonUtil.formatDate(time);
        }

    }

    private static long toMinutes(long duration) {
        return duration / (60 * 1000L);
    }

    private static long toHours(long duration) {
        return duration / (60 * 60 * 1000L);
    }
}
